/*
 * Rules screen that fills a text view with fixed instructions and carries the same navigation
 * buttons, high-score dialog and exit prompt as the other menu screens. onClick stores the clicked
 * view in classView before dispatching, and both dialog methods take their context from it. The
 * back key is ignored and pausing finishes the activity, so this screen never stays behind another
 * one.
 */
package brivinor.arpit.hangman;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class HowToPlay extends Activity implements View.OnClickListener {
	Button bStart, bHighscore, quit, bCredits, bHowToPlay, bPlayNow;
	TextView tInstructions;
	String instruction;
	ScrollView scrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.howtoplay);
		bHighscore = (Button) findViewById(R.id.bHighscore);
		quit = (Button) findViewById(R.id.bExit);
		bCredits = (Button) findViewById(R.id.bCredits);
		bHowToPlay = (Button) findViewById(R.id.bHowToPlay);
		bPlayNow = (Button) findViewById(R.id.bPlayNow);
		quit.setOnClickListener(this);
		bHighscore.setOnClickListener(this);
		bCredits.setOnClickListener(this);
		bHowToPlay.setOnClickListener(this);
		bPlayNow.setOnClickListener(this);
		scrollView = (ScrollView) findViewById(R.id.scrollView1);
		tInstructions = (TextView) findViewById(R.id.tInstructions);
		// The text only describes the rules; nothing on this screen computes scores. By the stated
		// formula, a 6-letter word guessed with 3 turns left would be worth 6 x 5 + 3 x 10 = 60
		// points.
		instruction = "General Rules:\n\nChoose to play against Computer or Human.\nYou can choose a relevant category and click Start.\n-Mechanical Engg\n-Electrical Engg\n-Computer Science and Engg\n-Movies(Bollywood)\n-Countries, Cities\n\nAgainst Computer:\n\nGuess the word(s) using alphabets and numbers on the Left hand side.\nYou have precisely 7 chances before the Man Hangs\nYou can also opt for a HINT in this mode but it will halve your score.\n\nAgainst Human:\n\nEnter the Question in the EditText and click Start. The code will encode the question into dash and slashes.\nAn underscore indicates letter.\nA slash indicates end of word.\nA Red colored underscore means vowel.\nA Blue colored underscore means number.\n\nPoints System:\n\nIf you correctly identify the word(s) before the man is hanged, you will receive points based on this formula:\n(Word(s) length x 5) + (Number of turns remaining x 10)\nIf you win, you go to Next Question and your points go on appending thereafter.\nIf you lose, you get 0 points for that round and the Game Ends.";
		tInstructions.setText(instruction);
	}

	View classView;

	@Override
	public void onClick(View view) {
		// Must be set before the switch, because the high-score and exit dialogs read their
		// context from this field.
		classView = view;
		switch (view.getId()) {
		case R.id.bPlayNow:
			Intent openPlayNow = new Intent(
					"brivinor.arpit.hangman.GAMEMODE");
			startActivity(openPlayNow);
			break;
		case R.id.bHowToPlay:
			// Starts this same screen again; onPause then finishes the current copy, so the rules
			// are simply reloaded.
			Intent openRules = new Intent("brivinor.arpit.hangman.HOWTOPLAY");
			startActivity(openRules);
			break;
		case R.id.bHighscore:
			getHighScoreDialogBox();
			break;
		case R.id.bCredits:
			Intent openCredits = new Intent("brivinor.arpit.hangman.CREDITS");
			startActivity(openCredits);
			break;
		case R.id.bExit:
			alertPrompt("Exit");
			break;
		}
	}

	/**
	 * The empty body makes the back key do nothing here; the buttons and the exit prompt are the
	 * only ways out.
	 */
	@Override
	public void onBackPressed() {
	}
	

	/**
	 * Holds the text of the most recent read, replaced each time the dialog opens.
	 */
	StringBuffer highscore;

	@SuppressWarnings("deprecation")
	public void getHighScoreDialogBox() {
		// The file is read again on each open, so new entries show up. With no file, only the
		// header row is shown.
		highscore = getHighScoreDataFromFile();
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				classView.getContext());
		alertDialogBuilder.setTitle("Hall of Fame");
		alertDialogBuilder
				.setMessage(
						"     Name      |    Score    |     Time\n" + highscore.toString())
				.setCancelable(false)
				.setPositiveButton("Back", new DialogInterface.OnClickListener() {
					@SuppressWarnings("static-access")
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				})
				.setNegativeButton("Refresh List",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Deleting and then opening in append mode leaves a zero-byte file, so the
						// next read gives an empty list instead of a failed open.
						HowToPlay.this.getApplicationContext().deleteFile("HangmanHighscore");
						  FileOutputStream fos;
						try {
							fos = openFileOutput("HangmanHighscore",Context.MODE_WORLD_READABLE | Context.MODE_APPEND);
							fos.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	public StringBuffer getHighScoreDataFromFile() {
		BufferedReader inputReader;
		// Stays empty if opening the file throws. A read error after opening returns whatever lines
		// were read before it.
		StringBuffer stringBuffer = new StringBuffer();
		try {
			inputReader = new BufferedReader(new InputStreamReader(openFileInput("HangmanHighscore")));
			String inputString;
			while ((inputString = inputReader.readLine()) != null) {
				// readLine drops terminators, so a newline is put back after every line to keep
				// one entry per row.
				stringBuffer.append(inputString + "\n");
			}
			inputReader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}	
		return stringBuffer;
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Every pause, including one caused by starting another screen, finishes this activity.
		finish();
	}

	public void alertPrompt(String result) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				classView.getContext());
		alertDialogBuilder.setTitle(result);
		alertDialogBuilder
				.setMessage("Are you sure you want to Quit?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Ends this activity only, once the player confirms with Yes; No just
						// dismisses the prompt.
						HowToPlay.this.finish();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
}
