package brivinor.arpit.hangman;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Difficulty setting: the list preference "list" that GameMode reads and passes on as
 * GameDifficulty.
 */
public class Prefs extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.prefs);
	}

	/**
	 * GameMode finished itself when this screen opened, so Back opens a new one, which reads the
	 * setting again.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent("brivinor.arpit.hangman.GAMEMODE"));
		finish();
	}
}
