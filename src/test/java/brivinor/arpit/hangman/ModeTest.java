/*
 * Tests GameMode's start button and options menu. The computer game must receive the selected
 * category name and the difficulty, while spinner index 0 is refused with an error dialog. The
 * human radio button starts MAIN with "human". A choice made in Prefs must reach the extra passed
 * by the next GameMode, and About must lead back to GameMode.
 */
package brivinor.arpit.hangman;

import static brivinor.arpit.hangman.Screens.click;
import static brivinor.arpit.hangman.Screens.idle;
import static brivinor.arpit.hangman.Screens.next;
import static brivinor.arpit.hangman.Screens.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.ListPreference;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ModeTest {

	static Intent pressStart(GameMode mode, int category) {
		((Spinner) mode.findViewById(R.id.sCategory)).setSelection(category);
		click(mode, R.id.bStart);
		// Returns null when the click started nothing, as with the placeholder.
		return shadowOf(mode).getNextStartedActivity();
	}

	@Test
	public void computerGameGetsTheCategoryAndDifficultyButNotThePlaceholder() {
		GameMode mode = start("GAMEMODE", GameMode.class);
		Spinner categories = (Spinner) mode.findViewById(R.id.sCategory);
		// Starts at 1 because index 0 is the placeholder, checked below.
		for (int i = 1; i < categories.getCount(); i++) {
			Intent game = pressStart(mode, i);
			assertEquals("brivinor.arpit.hangman.COMPUTERMAIN", game.getAction());
			assertEquals(categories.getItemAtPosition(i), game.getStringExtra("GameMode"));
			// With no difficulty chosen, the extra is "1".
			assertEquals("1", game.getStringExtra("GameDifficulty"));
		}
		assertNull(pressStart(mode, 0));
		assertEquals("Error! No category selected.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void humanGameIsStartedAsHuman() {
		GameMode mode = start("GAMEMODE", GameMode.class);
		((RadioButton) mode.findViewById(R.id.radioHuman)).setChecked(true);
		Intent game = pressStart(mode, 0);
		assertEquals("brivinor.arpit.hangman.MAIN", game.getAction());
		assertEquals("human", game.getStringExtra("GameMode"));
	}

	@SuppressWarnings("deprecation")
	@Test
	public void chosenDifficultyReachesTheNextGame() {
		GameMode mode = start("GAMEMODE", GameMode.class);
		shadowOf(mode).clickMenuItem(R.id.preferences);
		Prefs prefs = next(mode, Prefs.class);
		ListPreference list = (ListPreference) prefs.findPreference("list");
		assertArrayEquals(new String[] { "Easy", "Medium", "Hard" }, list.getEntries());
		assertArrayEquals(new String[] { "1", "2", "3" }, list.getEntryValues());

		// Clicks the first item on the screen, "list", which opens its choice dialog.
		prefs.getPreferenceScreen().onItemClick(prefs.getListView(), null, 0, 0);
		AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
		// Item 2 is Hard, whose value is "3".
		shadowOf(choices).clickOnItem(2);
		// On a device the click dismisses the list through a posted runnable, which never runs here.
		choices.dismiss();
		// Runs the queued work so that the chosen value is stored before Back.
		idle();
		prefs.onBackPressed();
		assertTrue(prefs.isFinishing());
		// Back started a new GameMode, which reads the setting again and passes "3".
		assertEquals("3", pressStart(next(prefs, GameMode.class), 1).getStringExtra("GameDifficulty"));
	}

	@Test
	public void aboutShowsItsTextAndGoesBackToTheModeScreen() {
		GameMode mode = start("GAMEMODE", GameMode.class);
		shadowOf(mode).clickMenuItem(R.id.aboutMe);
		About about = next(mode, About.class);
		assertTrue(((TextView) about.findViewById(R.id.tvd)).getText().toString()
				.startsWith("Hangman"));
		click(about, R.id.bBackFromAbout);
		next(about, GameMode.class);
		assertTrue(about.isFinishing());
	}
}
