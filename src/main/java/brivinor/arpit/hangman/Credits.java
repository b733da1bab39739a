/*
 * A fixed credits screen that shares its row of navigation buttons with the other menu screens.
 * onClick handles each button: it starts another screen by intent action string, shows the
 * high-score dialog, or asks before exiting. The view from the last click is kept in classView and
 * gives both dialogs their context. The back key is ignored, and pausing finishes the activity.
 */
package brivinor.arpit.hangman;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class Credits extends Activity implements View.OnClickListener {
	TextView tCredits;
	Button bStart, bHighscore, quit, bCredits, bHowToPlay, bPlayNow;
	String infoCredit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credits);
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
		tCredits = (TextView) findViewById(R.id.tCredits);
		infoCredit = "Application Developer:\nAlex Sample\nBTech 3rd Year\nAakash Application Development Lab\nIndian Institute of Technology, Mandi.\n\nLast Modified: 22:17 hrs, 4th September, 2013\nFor any bugs, contact me at:\nalex.sample@mail.example";
		tCredits.setText(infoCredit);
	}

	/**
	 * Set at the start of every click, before any dialog is built. getHighScoreDialogBox and
	 * alertPrompt read its context, so they depend on a click having happened first.
	 */
	View classView;

	@Override
	public void onClick(View view) {
		classView = view;
		switch (view.getId()) {
		case R.id.bPlayNow:
			Intent openPlayNow = new Intent(
					"brivinor.arpit.hangman.GAMEMODE");
			startActivity(openPlayNow);
			break;
		case R.id.bHowToPlay:
			Intent openRules = new Intent("brivinor.arpit.hangman.HOWTOPLAY");
			startActivity(openRules);
			break;
		case R.id.bHighscore:
			getHighScoreDialogBox();
			break;
		case R.id.bCredits:
			// Starts this same screen again through its own action. onPause then finishes the
			// current instance, so only the new one remains.
			Intent openCredits = new Intent("brivinor.arpit.hangman.CREDITS");
			startActivity(openCredits);
			break;
		case R.id.bExit:
			alertPrompt("Exit");
			break;
		}
	}

	/**
	 * The empty body swallows the back key, so this screen can be left only through the buttons or
	 * the exit prompt.
	 */
	@Override
	public void onBackPressed() {
	}


	StringBuffer highscore;

	@SuppressWarnings("deprecation")
	public void getHighScoreDialogBox() {
		// The file is read again on every open, so entries written since the last open appear. An
		// empty or absent file leaves only the column header in the message.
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
						// Deleting the file and then opening it in append mode leaves a zero-byte
						// high-score file, so the next read shows an empty list instead of failing
						// to open.
						Credits.this.getApplicationContext().deleteFile("HangmanHighscore");
						FileOutputStream fos;
						try {
							fos = openFileOutput("HangmanHighscore",MODE_WORLD_READABLE | MODE_APPEND);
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
				// readLine drops line terminators, so each line gets a newline back. For example,
				// a file holding lines "a" and "b" yields "a\nb\n".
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
		// Because every pause finishes the screen, starting another screen removes this one
		// instead of keeping it to return to.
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
						// Ends only this activity. The dialog title comes from the caller, while
						// the question text is fixed.
						Credits.this.finish();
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
