/*
 * Inflates the about layout and wires its single button to this activity; the click starts the
 * mode screen through its GAMEMODE action, which the manifest resolves, and then finishes, so this
 * screen leaves the back stack.
 */
package brivinor.arpit.hangman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/** About screen, opened from GameMode's options menu. Its Back button opens the mode screen. */
public class About extends Activity implements View.OnClickListener {
	Button bBackFromAbout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		bBackFromAbout = (Button) findViewById(R.id.bBackFromAbout);
		bBackFromAbout.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// GameMode finished itself when this screen opened, so a new one is started.
		startActivity(new Intent("brivinor.arpit.hangman.GAMEMODE"));
		finish();
	}
}
