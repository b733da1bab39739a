/*
 * Main menu where the player picks an opponent, and for the computer also a word category, then
 * starts a game. On Start, onClick reads the label of the checked radio button. The computer path
 * sends the chosen category and a difficulty from default shared preferences as intent extras,
 * while the human path sends only the mode. The same navigation buttons, high-score dialog and
 * exit prompt as the other menu screens are wired here, using classView from the last click as
 * dialog context. An options menu opens preferences or an about screen, and pausing finishes the
 * activity.
 */
package brivinor.arpit.hangman;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class GameMode extends Activity implements View.OnClickListener {
	String topicQuiz;
	Spinner sCategory;
	Button bStart, bHighscore, quit, bCredits, bHowToPlay, bPlayNow;
	RadioGroup radioGroup;
	RadioButton checkedRadioButton;
	/**
	 * Read only in onCreate from the "list" preference, defaulting to "1". A later change to the
	 * preference reaches it only when the activity is created again.
	 */
	String difficultyMode;
	int i = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamemode);
		bHighscore = (Button) findViewById(R.id.bHighscore);
		quit = (Button) findViewById(R.id.bExit);
		bStart = (Button) findViewById(R.id.bStart);
		bCredits = (Button) findViewById(R.id.bCredits);
		bHowToPlay = (Button) findViewById(R.id.bHowToPlay);
		sCategory = (Spinner) findViewById(R.id.sCategory);
		bPlayNow = (Button) findViewById(R.id.bPlayNow);
		radioGroup = (RadioGroup) findViewById(R.id.rGameMode);
		// The spinner gets its adapter here, before any click, because the Start branch of onClick
		// reads its selected item.
		addItemsOnSpinner();
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		difficultyMode = sharedPrefs.getString("list", "1");
		quit.setOnClickListener(this);
		bHighscore.setOnClickListener(this);
		bStart.setOnClickListener(this);
		bCredits.setOnClickListener(this);
		bHowToPlay.setOnClickListener(this);
		bPlayNow.setOnClickListener(this);
	}

	View classView;

	@Override
	public void onClick(View view) {
		// Dialogs opened from this click, such as the error and exit prompts, build on this view's
		// context.
		classView = view;
		switch (view.getId()) {
		case R.id.bPlayNow:
			Intent openPlayNow = new Intent(
					"brivinor.arpit.hangman.GAMEMODE");
			startActivity(openPlayNow);
			break;
		case R.id.bStart:
			// The branch is chosen by the checked button's visible label, which must read exactly
			// "Computer" or "Human". Any other label starts nothing.
			int checkedId = radioGroup.getCheckedRadioButtonId();
			checkedRadioButton = (RadioButton) findViewById(checkedId);
			String radioText = checkedRadioButton.getText().toString();
			if (radioText.contentEquals("Computer")) {
				topicQuiz = sCategory.getSelectedItem().toString();
				Intent openComputerMain = new Intent(
						"brivinor.arpit.hangman.COMPUTERMAIN");
				// "Click here" is the placeholder entry at position 0, so pressing Start while it
				// is selected shows the error dialog instead of a game.
				if (topicQuiz.contentEquals("Click here")) {
					getErrorDialog();
				} else if (topicQuiz.contentEquals("Mechanical Engineering")) {
					openComputerMain.putExtra("GameMode",
							"Mechanical Engineering");
				} else if (topicQuiz.contentEquals("Electrical Engineering")) {
					openComputerMain.putExtra("GameMode",
							"Electrical Engineering");
				} else if (topicQuiz
						.contentEquals("Computer Science and Engineering")) {
					openComputerMain.putExtra("GameMode",
							"Computer Science and Engineering");
				} else if (topicQuiz.contentEquals("Movies (Bollywood)")) {
					openComputerMain.putExtra("GameMode", "Movies (Bollywood)");
				} else if (topicQuiz.contentEquals("Countries, Cities")) {
					openComputerMain.putExtra("GameMode", "Countries, Cities");
				}
				// The placeholder test is repeated so that only a real category starts the game.
				// For example, "Countries, Cities" with difficulty "1" sends both extras and
				// starts.
				if (!topicQuiz.contentEquals("Click here")) {
					openComputerMain.putExtra("GameDifficulty", difficultyMode);
					startActivity(openComputerMain);
				}
			} else if (radioText.contentEquals("Human")) {
				Intent openMain = new Intent("brivinor.arpit.hangman.MAIN");
				// The human path sends the lowercase value "human" and no category or difficulty
				// extra.
				openMain.putExtra("GameMode", "human");
				startActivity(openMain);
			}
			break;
		case R.id.bHowToPlay:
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

	@Override
	public void onBackPressed() {
	}


	StringBuffer highscore;

	@SuppressWarnings("deprecation")
	public void getHighScoreDialogBox() {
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
						// Deleting the file and reopening it in append mode leaves an empty
						// high-score file, so the list is cleared but later reads still find a
						// file.
						GameMode.this.getApplicationContext().deleteFile("HangmanHighscore");
						  FileOutputStream fos;
						try {
							fos = openFileOutput("HangmanHighscore",Context.MODE_WORLD_READABLE |Context.MODE_APPEND);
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
				// Each line read gets its newline back, so the dialog shows one score entry per
				// row under the header.
				stringBuffer.append(inputString + "\n");
			}
			inputReader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return stringBuffer;
	}

	/**
	 * A new list is built on each call, so calling again replaces the spinner contents instead of
	 * duplicating them.
	 */
	public void addItemsOnSpinner() {
		List<String> list = new ArrayList<String>();
		addItems(list, sCategory);
	}

	/**
	 * The placeholder is added first, so it sits at position 0 and is the item shown when the
	 * spinner first appears.
	 */
	public void addItems(List<String> l, Spinner s) {
		l.add("Click here");
		l.add("Mechanical Engineering");
		l.add("Electrical Engineering");
		l.add("Computer Science and Engineering");
		l.add("Movies (Bollywood)");
		l.add("Countries, Cities");
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, l);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s.setAdapter(dataAdapter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on every pause means opening preferences, rules or any other screen removes
		// this menu instead of keeping it to return to.
		finish();
	}

	/**
	 * Relies on classView from the Start click for its context. Ok only dismisses the dialog,
	 * leaving the spinner selection unchanged.
	 */
	public void getErrorDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				classView.getContext());
		alertDialogBuilder.setTitle("Error! No category selected.");
		alertDialogBuilder.setMessage("Kindly choose a category to Play")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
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
						GameMode.this.finish();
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

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true is what lets the inflated menu be shown.
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.cool_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.preferences:
			Intent openPrefs = new Intent("brivinor.arpit.hangman.PREFS");
			startActivity(openPrefs);
			break;
		case R.id.aboutMe:
			Intent openAbout = new Intent("brivinor.arpit.hangman.ABOUT");
			startActivity(openAbout);
			break;
		}
		// Returns false even after an item was handled. By then the matching screen has already
		// been started.
		return false;
	}
}
