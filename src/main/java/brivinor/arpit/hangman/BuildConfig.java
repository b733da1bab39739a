package brivinor.arpit.hangman;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
