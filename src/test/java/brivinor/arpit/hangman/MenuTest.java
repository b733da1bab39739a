/*
 * Covers the four menu screens. Each is launched through its manifest action, or the launcher
 * intent for Welcome, and the same button ids are pressed on all of them, so each carries the same
 * menu buttons and dialogs. The tests check the button labels, that the high-score file exists
 * after launch and keeps its content, which screen each button starts, that only a pause finishes
 * a screen, the Hall of Fame text, the quit confirmation, and the rules and credits texts.
 */
package brivinor.arpit.hangman;

import static brivinor.arpit.hangman.Screens.click;
import static brivinor.arpit.hangman.Screens.launch;
import static brivinor.arpit.hangman.Screens.next;
import static brivinor.arpit.hangman.Screens.press;
import static brivinor.arpit.hangman.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * The Hall of Fame message starts with this header; the saved lines follow it unchanged.
	 */
	static final String HEADER = "     Name      |    Score    |     Time\n";

	Context app = RuntimeEnvironment.getApplication();

	static Intent launcher() {
		// setPackage limits resolution to this app, so launch finds the activity declared as its
		// launcher.
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("brivinor.arpit.hangman");
	}

	/** Each menu screen, started as the app starts it. */
	static ActivityController<?>[] menuScreens() {
		return new ActivityController<?>[] { launch(launcher(), Welcome.class),
				launch(new Intent("brivinor.arpit.hangman.GAMEMODE"), GameMode.class),
				launch(new Intent("brivinor.arpit.hangman.HOWTOPLAY"), HowToPlay.class),
				launch(new Intent("brivinor.arpit.hangman.CREDITS"), Credits.class) };
	}

	void save(String lines) throws Exception {
		// Mode 0 is private and overwrites, so each call replaces the whole file;
		// try-with-resources closes it.
		try (FileOutputStream out = app.openFileOutput("HangmanHighscore", 0)) {
			out.write(lines.getBytes());
		}
	}

	@Test
	public void launcherShowsTheMenuAndKeepsTheHighScoreFile() throws Exception {
		Welcome welcome = launch(launcher(), Welcome.class).get();
		File scores = app.getFileStreamPath("HangmanHighscore");
		// Launching creates the file, empty, when it is missing.
		assertEquals(0, scores.length());
		int[] ids = { R.id.bPlayNow, R.id.bHowToPlay, R.id.bHighscore, R.id.bCredits, R.id.bExit };
		String[] labels = { "Play Now", "How To Play", "High Score", "Credits", "Exit" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(labels[i], ((Button) welcome.findViewById(ids[i])).getText().toString());
		}

		save("Ann | 60 | today\n");
		// A second launch must not truncate a file that already has lines.
		launch(launcher(), Welcome.class);
		assertEquals("Ann | 60 | today\n", new String(Files.readAllBytes(scores.toPath())));
	}

	@Test
	public void menuButtonsOpenTheirScreensAndScreensCloseOnPauseOnly() {
		for (ActivityController<?> controller : menuScreens()) {
			Activity screen = controller.get();
			click(screen, R.id.bPlayNow);
			next(screen, GameMode.class);
			click(screen, R.id.bHowToPlay);
			next(screen, HowToPlay.class);
			click(screen, R.id.bCredits);
			next(screen, Credits.class);
			// Back alone leaves the screen running; pausing it, as happens when another screen
			// opens, finishes it.
			screen.onBackPressed();
			assertFalse(screen.isFinishing());
			controller.pause();
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void hallOfFameListsSavedLinesUntilRefreshed() throws Exception {
		for (ActivityController<?> controller : menuScreens()) {
			Activity screen = controller.get();
			save("Ann | 60 | today\nBob | 35 | now\n");
			click(screen, R.id.bHighscore);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Hall of Fame", shadowOf(dialog).getTitle().toString());
			assertEquals(HEADER + "Ann | 60 | today\nBob | 35 | now\n",
					shadowOf(dialog).getMessage().toString());
			// After the negative button, reopening shows the header alone, and a deleted file also
			// gives only the header.
			press(AlertDialog.BUTTON_NEGATIVE);
			click(screen, R.id.bHighscore);
			assertEquals(HEADER, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()
					.toString());
			app.deleteFile("HangmanHighscore");
			click(screen, R.id.bHighscore);
			assertEquals(HEADER, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()
					.toString());
		}
	}

	@Test
	public void exitAsksFirstAndOnlyYesCloses() {
		for (ActivityController<?> controller : menuScreens()) {
			Activity screen = controller.get();
			click(screen, R.id.bExit);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Are you sure you want to Quit?", shadowOf(dialog).getMessage().toString());
			press(AlertDialog.BUTTON_NEGATIVE);
			assertFalse(screen.isFinishing());
			click(screen, R.id.bExit);
			// Only the positive answer finishes the screen.
			press(AlertDialog.BUTTON_POSITIVE);
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void rulesAndCreditsShowTheirTexts() {
		HowToPlay rules = start("HOWTOPLAY", HowToPlay.class);
		TextView instructions = (TextView) rules.findViewById(R.id.tInstructions);
		// The instructions sit directly inside the scroll view, so long text can scroll.
		assertSame(rules.findViewById(R.id.scrollView1), instructions.getParent());
		assertTrue(instructions.getText().toString().contains("precisely 7 chances"));

		Credits credits = start("CREDITS", Credits.class);
		assertTrue(((TextView) credits.findViewById(R.id.tCredits)).getText().toString()
				.startsWith("Application Developer:"));
	}
}
