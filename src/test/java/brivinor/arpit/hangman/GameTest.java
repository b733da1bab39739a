/*
 * Runs both game modes end to end under Robolectric, starting every screen through Screens so that
 * intents resolve through the manifest. The helpers press keys by the same KEYS index that Main
 * uses: key checks the label and that the key is still enabled, solve presses each missing letter
 * once, and miss presses the first keys absent from the question. The computer test plays a clean
 * round, a hinted round and a lost round, then reads the saved line back from Welcome's Hall of
 * Fame. The human test checks the encoded question, its colours and its score.
 */
package brivinor.arpit.hangman;

import static brivinor.arpit.hangman.ModeTest.pressStart;
import static brivinor.arpit.hangman.Screens.click;
import static brivinor.arpit.hangman.Screens.launch;
import static brivinor.arpit.hangman.Screens.next;
import static brivinor.arpit.hangman.Screens.press;
import static brivinor.arpit.hangman.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	Context app = RuntimeEnvironment.getApplication();

	@Before
	public void registerSounds() {
		// As a device has them: without this Robolectric's MediaPlayer.create returns null.
		for (int sound : new int[] { R.raw.applause, R.raw.boo }) {
			// MediaInfo(100, 0) gives each sound a 100 ms duration and no preparation delay.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
					"android.resource://brivinor.arpit.hangman/" + sound),
					new ShadowMediaPlayer.MediaInfo(100, 0));
		}
	}

	static void key(Main game, char c) {
		Button key = game.keys[Main.KEYS.indexOf(c)];
		// Guards the KEYS order: a key found by index must carry that letter.
		assertEquals(String.valueOf(c), key.getText().toString());
		assertTrue(key.isEnabled());
		key.performClick();
	}

	/** Presses every letter and digit of the question not guessed yet; the last one wins. */
	static void solve(Main game) {
		// pressed starts from guessed so that letters already found are skipped, and letters
		// repeated in the question are pressed once.
		String question = game.question, pressed = game.guessed;
		for (char c : question.toCharArray()) {
			if (Main.KEYS.indexOf(c) >= 0 && pressed.indexOf(c) < 0) {
				pressed += c;
				key(game, c);
			}
		}
	}

	static void miss(Main game, int times) {
		// Misses are taken in KEYS order from A, so the same question always gets the same misses.
		for (int i = 0; times > 0; i++) {
			if (game.question.indexOf(Main.KEYS.charAt(i)) < 0) {
				key(game, Main.KEYS.charAt(i));
				times--;
			}
		}
	}

	static int letters(String question) {
		// Counts letters and digits with repeats, as Main's letters does: "GO 4 IT" gives 5.
		return question.replaceAll("[^A-Z0-9]", "").length();
	}

	static String text(Main game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	static int shown(Main game) {
		int parts = 0;
		for (int id : new int[] { R.id.iHang0, R.id.iHang1, R.id.iHang2, R.id.iHang3, R.id.iHang4,
				R.id.iHang5, R.id.iHang6 }) {
			parts += game.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
		}
		return parts;
	}

	@Test
	public void computerGameScoresRoundsAndSavesTheLoserToTheHallOfFame() {
		// Set to Medium before GameMode starts, so it passes "2"; the assertion below shows that
		// category index 5 is "Countries, Cities".
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("list", "2").commit();
		ComputerMain game = launch(pressStart(start("GAMEMODE", GameMode.class), 5),
				ComputerMain.class).get();
		List<String> medium = new ArrayList<String>();
		for (String[] row : ComputerMain.QUESTIONS) {
			if (row[0].equals("Countries, Cities") && row[1].equals("2")) {
				medium.add(row[2]);
			}
		}
		assertTrue(medium.contains(game.question));

		// Every medium question in that category is made only of letters, so its first character
		// is a hit.
		char right = game.question.charAt(0);
		key(game, right);
		assertFalse(game.keys[Main.KEYS.indexOf(right)].isEnabled());
		assertEquals(right, text(game, R.id.tAnswer).charAt(0));
		miss(game, 1);
		assertEquals(View.VISIBLE, game.findViewById(R.id.iHang0).getVisibility());
		assertEquals(1, shown(game));
		assertEquals("Chances left: 6   Score: 0", text(game, R.id.tRemaining));
		// One miss leaves 6 chances: CANBERRA scores 8 x 5 + 60 = 100, MANDI 5 x 5 + 60 = 85.
		int score = letters(game.question) * 5 + 6 * 10;
		solve(game);
		// The next question has already started, so chances are back to 7 and the gallows is
		// hidden again.
		assertEquals("Chances left: 7   Score: " + score, text(game, R.id.tRemaining));
		assertEquals(0, shown(game));

		// Pressed twice to show that the halving happens only once.
		click(game, R.id.bHint);
		click(game, R.id.bHint);
		assertEquals(game.hint, text(game, R.id.tHint));
		assertTrue(game.hint.length() > 0);
		// A hinted round with no misses: CANBERRA scores (40 + 70) / 2 = 55.
		score += (letters(game.question) * 5 + 7 * 10) / 2;
		solve(game);
		assertEquals("Chances left: 7   Score: " + score, text(game, R.id.tRemaining));
		// The win moved on to a new question, which cleared the hint.
		assertEquals("", text(game, R.id.tHint));

		// Seven misses end the game; the view of the lose dialog is its name box.
		miss(game, 7);
		assertEquals(7, shown(game));
		AlertDialog over = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(over).getView()).setText("Tester");
		press(AlertDialog.BUTTON_POSITIVE);
		Welcome welcome = next(game, Welcome.class);
		click(welcome, R.id.bHighscore);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.contains("\nTester | " + score + " | "));
	}

	@Test
	public void humanGameEncodesTheTypedQuestionAndScoresIt() {
		GameMode mode = start("GAMEMODE", GameMode.class);
		((RadioButton) mode.findViewById(R.id.radioHuman)).setChecked(true);
		// The human game needs no category, so index 0 is accepted.
		Main game = launch(pressStart(mode, 0), Main.class).get();
		EditText typed = (EditText) game.findViewById(R.id.eQuestion);

		click(game, R.id.bSubmit);
		assertEquals("Error! No question entered.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// The keys stay disabled until a question is submitted.
		assertFalse(game.keys[0].isEnabled());

		typed.setText("Go 4 it");
		click(game, R.id.bSubmit);
		assertEquals(View.GONE, typed.getVisibility());
		Spanned answer = (Spanned) ((TextView) game.findViewById(R.id.tAnswer)).getText();
		assertEquals("_ _ / _ / _ _ / ", answer.toString());
		int red = app.getResources().getColor(R.color.red);
		int blue = app.getResources().getColor(R.color.blue);
		int[] colors = { 0, red, 0, 0, blue, 0, 0, red, 0 };
		int[] places = { 0, 2, 4, 5, 6, 8, 9, 10, 12 };
		for (int i = 0; i < places.length; i++) {
			ForegroundColorSpan[] spans = answer.getSpans(places[i], places[i] + 1,
					ForegroundColorSpan.class);
			assertEquals(colors[i], spans.length == 0 ? 0 : spans[0].getForegroundColor());
		}

		solve(game);
		// 5 letters and digits x 5 plus 7 chances x 10 = 95.
		assertEquals("Chances left: 7   Score: " + (5 * 5 + 7 * 10), text(game, R.id.tRemaining));
		// After a win the human mode waits for a new question: the box is back and the keys are
		// off.
		assertEquals(View.VISIBLE, typed.getVisibility());
		assertFalse(game.keys[0].isEnabled());
	}
}
