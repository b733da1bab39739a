/*
 * Shows the app's welcome menu. onCreate makes sure the highscore file exists and routes the five
 * menu buttons to one click handler. Clicks either start another screen by action string, show a
 * dialog listing the highscore file's lines, or ask before quitting. classView is stored on each
 * click and used as the dialog context, so both dialogs depend on a click having come first.
 */
package brivinor.arpit.hangman;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class Welcome extends Activity implements View.OnClickListener {
	
	Button quit, bHighscore, bCredits, bHowToPlay, bPlayNow, bStart;
	StringBuffer highscore;
	/**
	 * Holds the last clicked view; alertPrompt and getHighScoreDialogBox build their dialogs from
	 * its context.
	 */
	View classView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		
		/* Onetime creation of Highscore file*/
		try {
			// Append mode plus an immediate close creates the file when absent without truncating
			// saved scores, so later reads find it.
			FileOutputStream fos = openFileOutput("HangmanHighscore", MODE_APPEND
					| MODE_WORLD_READABLE);
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		bHighscore =  (Button) findViewById(R.id.bHighscore);
		quit = (Button) findViewById(R.id.bExit);
		bCredits = (Button) findViewById(R.id.bCredits);
		bHowToPlay = (Button) findViewById(R.id.bHowToPlay);
		bPlayNow = (Button) findViewById(R.id.bPlayNow);
		
		quit.setOnClickListener(this);
		bHighscore.setOnClickListener(this);
		bCredits.setOnClickListener(this);
		bHowToPlay.setOnClickListener(this);
		bPlayNow.setOnClickListener(this);
		
	}

	@Override
	public void onBackPressed() {
		// Put something here if you want your application to perform some kind of task on Back button press
	}
	
	public void onClick(View view) {
		classView = view;
		switch (view.getId()) {

		case R.id.bPlayNow:
			Intent openPlayNow = new Intent(
					"brivinor.arpit.hangman.GAMEMODE");
			startActivity(openPlayNow);
			break;
		case R.id.bHowToPlay:
			Intent openRules = new Intent(
					"brivinor.arpit.hangman.HOWTOPLAY");
			startActivity(openRules);
			break;	
		case R.id.bHighscore:
			getHighScoreDialogBox();
			break;
		case R.id.bCredits:
			Intent openCredits = new Intent(
					"brivinor.arpit.hangman.CREDITS");
			startActivity(openCredits);
			break;	
		case R.id.bExit:
			alertPrompt("Exit");
			break;
		default:
			break;
		}
	}
	
	public void getHighScoreDialogBox() {
		
		highscore = getHighScoreDataFromFile();
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				classView.getContext());
		alertDialogBuilder.setTitle("Hall of Fame");
		// The message is a header row followed by the file's lines, so an empty file shows just
		// the header.
		alertDialogBuilder
				.setMessage("     Name      |    Score    |     Time" + "\n"
						+ highscore.toString()).setCancelable(false)
				.setPositiveButton("Back", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				})
				.setNegativeButton("Refresh List", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Deleting and then recreating the file empties the list; the dialog's
						// text is not updated and only shows the change when reopened.
						getApplicationContext().deleteFile("HangmanHighscore");
						
						try {
							FileOutputStream fos = openFileOutput("HangmanHighscore",
									MODE_APPEND | MODE_WORLD_READABLE);
							fos.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		
		// Creating the alert and showing it to user.
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	/**
	 * Returns an empty buffer if the file cannot be opened, and partial text if reading fails
	 * midway.
	 */
	public StringBuffer getHighScoreDataFromFile() {

		StringBuffer stringBuffer = new StringBuffer();
		BufferedReader inputReader;
		String inputString;

		try {
			inputReader = new BufferedReader(new InputStreamReader(
					openFileInput("HangmanHighscore")));

			// readLine strips line terminators, so each line gets its "\n" back to keep one entry
			// per row.
			while ((inputString = inputReader.readLine()) != null) {
				stringBuffer.append(inputString + "\n");
			}
			inputReader.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return stringBuffer;
	}
	
	protected void onPause() {
		super.onPause();
		// Finishing on every pause means opening another screen closes this one, and it is not
		// returned to on Back.
		finish();
	}
	
	public void alertPrompt(String result) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				classView.getContext());

		// Setting Dialog Title and Message
		alertDialogBuilder.setTitle(result);
		alertDialogBuilder.setMessage("Are you sure you want to Quit?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Closes only this activity; the dialog stays non-cancelable, so one of
						// its two buttons must be pressed.
						finish();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		// Creating the alert and showing it to user.
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

}
