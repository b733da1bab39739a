/*
 * onCreate lets setUpScreen set the layout, binds the 36 keys in KEYS order and the 7 gallows
 * images, then asks for the first question. A round runs startRound, then key clicks into guess,
 * which either records the letter and redraws through showAnswer or reveals the next gallows part.
 * Once nothing is hidden, win adds the points and calls nextQuestion. The seventh miss calls lose,
 * which saves the total and returns to Welcome. question, guessed, chancesLeft, letters and
 * hintTaken are reset by every startRound, while totalScore only grows during one game.
 */
package brivinor.arpit.hangman;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The game against a human, and the game code that ComputerMain shares. Player one types the
 * question; player two guesses it with the keys before the man hangs.
 */
public class Main extends Activity implements View.OnClickListener {
	/** The letters of button1 to button36. */
	static final String KEYS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
	/**
	 * There is one gallows image per chance, so hang has this length and guess indexes it by the
	 * misses so far.
	 */
	static final int CHANCES = 7;

	Button[] keys = new Button[KEYS.length()];
	ImageView[] hang = new ImageView[CHANCES];
	TextView tRemaining, tAnswer;
	EditText eQuestion;
	Button bSubmit, bExitToMainMenu;
	String question, guessed;
	int letters, chancesLeft, totalScore;
	boolean hintTaken;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs first because every view found below lives in the layout it sets.
		setUpScreen();
		int[] keyIds = { R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
				R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10,
				R.id.button11, R.id.button12, R.id.button13, R.id.button14, R.id.button15,
				R.id.button16, R.id.button17, R.id.button18, R.id.button19, R.id.button20,
				R.id.button21, R.id.button22, R.id.button23, R.id.button24, R.id.button25,
				R.id.button26, R.id.button27, R.id.button28, R.id.button29, R.id.button30,
				R.id.button31, R.id.button32, R.id.button33, R.id.button34, R.id.button35,
				R.id.button36 };
		// keyIds must stay in KEYS order: keys[i] is the button for KEYS.charAt(i), and onClick
		// relies on that.
		for (int i = 0; i < keys.length; i++) {
			keys[i] = (Button) findViewById(keyIds[i]);
			keys[i].setOnClickListener(this);
		}
		int[] hangIds = { R.id.iHang0, R.id.iHang1, R.id.iHang2, R.id.iHang3, R.id.iHang4,
				R.id.iHang5, R.id.iHang6 };
		for (int i = 0; i < hang.length; i++) {
			hang[i] = (ImageView) findViewById(hangIds[i]);
		}
		tRemaining = (TextView) findViewById(R.id.tRemaining);
		tAnswer = (TextView) findViewById(R.id.tAnswer);
		bExitToMainMenu = (Button) findViewById(R.id.bExitToMainMenu);
		bExitToMainMenu.setOnClickListener(this);
		// Comes last, since a subclass's nextQuestion may use the views bound above.
		nextQuestion();
	}

	/** Sets the layout and what only this mode has: player one's question box. */
	protected void setUpScreen() {
		setContentView(R.layout.layout_main);
		eQuestion = (EditText) findViewById(R.id.eQuestion);
		bSubmit = (Button) findViewById(R.id.bSubmit);
		bSubmit.setOnClickListener(this);
	}

	/** Player one types the next question; the keys wait for it. */
	protected void nextQuestion() {
		eQuestion.setVisibility(View.VISIBLE);
		bSubmit.setVisibility(View.VISIBLE);
		setKeysEnabled(false);
	}

	/** A new round on the given question: every key free, the gallows hidden, all chances left. */
	void startRound(String text) {
		// Trimming keeps showAnswer's split from producing an empty first word. Upper case makes
		// typed letters match KEYS, so "go 4 it" becomes "GO 4 IT".
		question = text.trim().toUpperCase(Locale.US);
		guessed = "";
		chancesLeft = CHANCES;
		hintTaken = false;
		for (ImageView part : hang) {
			part.setVisibility(View.INVISIBLE);
		}
		setKeysEnabled(true);
		// With nothing guessed yet, every letter or digit is hidden, so this counts them with
		// repeats: "GO 4 IT" gives 5.
		letters = showAnswer();
		showRemaining();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bExitToMainMenu:
			openMainMenu();
			break;
		case R.id.bSubmit:
			String typed = eQuestion.getText().toString();
			// Blank or whitespace-only text shows the error dialog and leaves the box and the
			// disabled keys as they were.
			if (typed.trim().length() == 0) {
				getErrorDialog();
				break;
			}
			// Hidden from player two, who sees only the encoded question.
			eQuestion.setText("");
			eQuestion.setVisibility(View.GONE);
			bSubmit.setVisibility(View.GONE);
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(eQuestion.getWindowToken(), 0);
			// Passed untrimmed; startRound trims and upper-cases it.
			startRound(typed);
			break;
		default:
			// A key's index in keys is also its letter's index in KEYS.
			for (int i = 0; i < keys.length; i++) {
				if (view == keys[i]) {
					// Each key is used once per question.
					view.setEnabled(false);
					guess(KEYS.charAt(i));
				}
			}
		}
	}

	void guess(char key) {
		// A repeated letter is added to guessed once, and showAnswer reveals all of its places.
		if (question.indexOf(key) >= 0) {
			guessed += key;
			// The count comes from a full redraw, and zero means every letter and digit has been
			// found.
			if (showAnswer() == 0) {
				win();
			}
		} else {
			// The index is taken before the decrement: the first miss (7 left) shows hang[0], the
			// seventh (1 left) shows hang[6].
			hang[CHANCES - chancesLeft].setVisibility(View.VISIBLE);
			chancesLeft--;
			showRemaining();
			if (chancesLeft == 0) {
				lose();
			}
		}
	}

	/**
	 * Shows the question with an underscore for each letter or digit not yet guessed (red for a
	 * vowel, blue for a digit) and a slash at the end of each word. Returns how many are hidden.
	 */
	@SuppressWarnings("deprecation")
	int showAnswer() {
		SpannableStringBuilder shown = new SpannableStringBuilder();
		int hidden = 0;
		// \s+ treats a run of spaces as one break, so "A  B" draws as "_ / _ / ".
		for (String word : question.split("\\s+")) {
			for (char c : word.toCharArray()) {
				// Characters outside KEYS, such as punctuation, are shown as typed and never
				// counted, so they need no key.
				if (KEYS.indexOf(c) < 0 || guessed.indexOf(c) >= 0) {
					shown.append(c);
				} else {
					hidden++;
					shown.append('_');
					// 0 stands for no colour; a span covers only the underscore just appended.
					int color = "AEIOU".indexOf(c) >= 0 ? R.color.red
							: Character.isDigit(c) ? R.color.blue : 0;
					if (color != 0) {
						shown.setSpan(new ForegroundColorSpan(getResources().getColor(color)),
								shown.length() - 1, shown.length(), 0);
					}
				}
				// Every character gets a trailing space and every word ends with "/ ", so "GO 4
				// IT" draws as "_ _ / _ / _ _ / ".
				shown.append(' ');
			}
			shown.append("/ ");
		}
		tAnswer.setText(shown);
		return hidden;
	}

	void showRemaining() {
		tRemaining.setText("Chances left: " + chancesLeft + "   Score: " + totalScore);
	}

	void setKeysEnabled(boolean enabled) {
		for (Button key : keys) {
			key.setEnabled(enabled);
		}
	}

	/** (letters and digits x 5) + (chances left x 10), halved once if the hint was taken. */
	void win() {
		play(R.raw.applause);
		// CANBERRA solved after one miss gives 8 x 5 + 6 x 10 = 100. With the hint and no misses,
		// 8 x 5 + 7 x 10 = 110 halves to 55; integer division rounds an odd total down.
		int points = letters * 5 + chancesLeft * 10;
		totalScore += hintTaken ? points / 2 : points;
		// Shown before nextQuestion so that the human mode, which starts no round yet, displays
		// the new total; in ComputerMain startRound shows it again with 7 chances.
		showRemaining();
		nextQuestion();
	}

	/** The round scores nothing and the game ends: the total goes to the Hall of Fame. */
	void lose() {
		play(R.raw.boo);
		// Stops further guesses while the dialog is up; it is not cancelable, so Save is the only
		// way out.
		setKeysEnabled(false);
		final EditText name = new EditText(this);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Game Over");
		alertDialogBuilder.setMessage("Your score: " + totalScore + "\nEnter your name:")
				.setView(name)
				.setCancelable(false)
				.setPositiveButton("Save", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// The name is saved exactly as typed, even when it is empty.
						saveScore(name.getText().toString());
						openMainMenu();
					}
				});
		alertDialogBuilder.create().show();
	}

	/** Appends "name | total | date and time" to the file the Hall of Fame lists. */
	@SuppressWarnings("deprecation")
	void saveScore(String name) {
		// Uses the device's default date and time format.
		String line = name + " | " + totalScore + " | "
				+ DateFormat.getDateTimeInstance().format(new Date()) + "\n";
		try {
			// MODE_APPEND keeps the earlier games' lines and creates the file on the first save.
			FileOutputStream fos = openFileOutput("HangmanHighscore", MODE_APPEND
					| MODE_WORLD_READABLE);
			fos.write(line.getBytes());
			fos.close();
		} catch (Exception e) {
			// A failed write is only logged; lose still goes on to open the menu.
			e.printStackTrace();
		}
	}

	void play(int sound) {
		// Each call makes its own player, which is released when its sound ends, so players do not
		// pile up.
		MediaPlayer player = MediaPlayer.create(this, sound);
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		player.start();
	}

	void openMainMenu() {
		// Finishing the game means Back from the menu does not return to an ended round.
		startActivity(new Intent(this, Welcome.class));
		finish();
	}

	public void getErrorDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Error! No question entered.");
		alertDialogBuilder.setMessage("Kindly type a question to Play")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		alertDialogBuilder.create().show();
	}
}
