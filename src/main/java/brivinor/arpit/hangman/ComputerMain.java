/*
 * Main.onCreate calls setUpScreen first, which here loads the layout with the hint views and reads
 * the category and difficulty extras. Main then binds the keys and calls nextQuestion, which
 * filters QUESTIONS on both extras, picks a matching row at random and hands its text to
 * startRound. Every win makes Main call nextQuestion again, so rounds go on until a loss. The hint
 * button shows the stored hint and sets hintTaken, which win reads and startRound clears.
 */
package brivinor.arpit.hangman;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The game against the computer: Main's game on questions picked at random from the category
 * (extra GameMode) at the difficulty (extra GameDifficulty) that GameMode passes on. The hint
 * halves the round's points.
 */
public class ComputerMain extends Main {
	/** Category as GameMode names it, difficulty ("1" Easy, "2" Medium, "3" Hard), question, hint. */
	static final String[][] QUESTIONS = {
			{ "Mechanical Engineering", "1", "GEAR", "A toothed wheel that passes on rotation" },
			{ "Mechanical Engineering", "1", "PISTON", "Moves up and down inside an engine cylinder" },
			{ "Mechanical Engineering", "2", "TURBINE", "Turns the flow of a fluid into rotation" },
			{ "Mechanical Engineering", "2", "FLYWHEEL", "A heavy wheel that stores rotational energy" },
			{ "Mechanical Engineering", "3", "CARNOT CYCLE", "The ideal reversible heat engine cycle" },
			{ "Mechanical Engineering", "3", "OTTO CYCLE", "The ideal cycle of a petrol engine" },
			{ "Electrical Engineering", "1", "OHM", "The unit of resistance" },
			{ "Electrical Engineering", "1", "VOLT", "The unit of potential difference" },
			{ "Electrical Engineering", "2", "TRANSFORMER", "Steps an alternating voltage up or down" },
			{ "Electrical Engineering", "2", "CAPACITOR", "Stores charge between two plates" },
			{ "Electrical Engineering", "3", "KIRCHHOFF LAWS", "Currents into a node add up to zero" },
			{ "Electrical Engineering", "3", "50 HERTZ", "The frequency of the mains in India" },
			{ "Computer Science and Engineering", "1", "BIT", "The smallest unit of data" },
			{ "Computer Science and Engineering", "1", "RAM", "Memory that forgets when the power goes" },
			{ "Computer Science and Engineering", "2", "COMPILER", "Translates source code to machine code" },
			{ "Computer Science and Engineering", "2", "RECURSION", "A function that calls itself" },
			{ "Computer Science and Engineering", "3", "DIJKSTRA ALGORITHM", "Shortest paths in a weighted graph" },
			{ "Computer Science and Engineering", "3", "TURING MACHINE", "A model of computation on a tape" },
			{ "Movies (Bollywood)", "1", "SHOLAY", "1975, with Gabbar Singh" },
			{ "Movies (Bollywood)", "1", "LAGAAN", "2001, a cricket match against the British" },
			{ "Movies (Bollywood)", "2", "3 IDIOTS", "2009, three engineering students" },
			{ "Movies (Bollywood)", "2", "DEVDAS", "2002, Shah Rukh Khan in Sarat Chandra's story" },
			{ "Movies (Bollywood)", "3", "MUGHAL E AZAM", "1960, Salim and Anarkali" },
			{ "Movies (Bollywood)", "3", "PYAASA", "1957, Guru Dutt as a poet" },
			{ "Countries, Cities", "1", "INDIA", "Its capital is New Delhi" },
			{ "Countries, Cities", "1", "PARIS", "The city of the Eiffel Tower" },
			{ "Countries, Cities", "2", "CANBERRA", "The capital of Australia" },
			{ "Countries, Cities", "2", "MANDI", "A town on the Beas in Himachal Pradesh" },
			{ "Countries, Cities", "3", "OUAGADOUGOU", "The capital of Burkina Faso" },
			{ "Countries, Cities", "3", "ULAANBAATAR", "The capital of Mongolia" } };

	String category, difficulty, hint;
	Button bHint;
	TextView tHint;
	Random random = new Random();

	@Override
	protected void setUpScreen() {
		setContentView(R.layout.layout_computer_main);
		// Compared with row[0] by equals, so the extra must match a category text exactly; a null
		// extra matches no row.
		category = getIntent().getStringExtra("GameMode");
		difficulty = getIntent().getStringExtra("GameDifficulty");
		tHint = (TextView) findViewById(R.id.tHint);
		bHint = (Button) findViewById(R.id.bHint);
		bHint.setOnClickListener(this);
	}

	@Override
	protected void nextQuestion() {
		List<String[]> choices = new ArrayList<String[]>();
		for (String[] row : QUESTIONS) {
			if (row[0].equals(category) && row[1].equals(difficulty)) {
				choices.add(row);
			}
		}
		// nextInt(n) returns 0 to n-1. With no matching row n is 0 and nextInt throws
		// IllegalArgumentException. Each category and difficulty pair here has two rows, and picks
		// are independent, so the same question can come up again.
		String[] picked = choices.get(random.nextInt(choices.size()));
		hint = picked[3];
		// Clears the previous question's hint so that nothing shows until the button is pressed.
		tHint.setText("");
		startRound(picked[2]);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.bHint) {
			// A second press only sets the same flag again, so the points are still halved once.
			tHint.setText(hint);
			hintTaken = true;
		} else {
			super.onClick(view);
		}
	}
}
