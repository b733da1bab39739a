/*
 * Helpers for the three test classes. launch checks that the intent resolves through the package
 * manager to the expected activity, then creates, starts and resumes it. start and next build on
 * launch, one from an action name and one from the intent a screen started last. click, press and
 * idle drive views and dialogs, running the main looper so that posted handlers finish.
 */
package brivinor.arpit.hangman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts screens the way Android does: the intent is resolved through the manifest. */
final class Screens {

	static <T extends Activity> ActivityController<T> launch(Intent intent, Class<T> expected) {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0);
		// Fails when the manifest maps the intent to another activity; an intent with no match
		// gives a null info, which throws here.
		assertEquals(expected.getName(), info.activityInfo.name);
		return Robolectric.buildActivity(expected, intent).setup();
	}

	static <T extends Activity> T start(String action, Class<T> expected) {
		return launch(new Intent("brivinor.arpit.hangman." + action), expected).get();
	}

	/** Starts the screen that the given one asked for last. */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		// getNextStartedActivity removes the intent it returns, so each started screen is followed
		// once.
		return launch(shadowOf(from).getNextStartedActivity(), expected).get();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Presses a button of the dialog shown last and lets its handler run. */
	static void press(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		// Dialog click handlers may post work, and idling runs it before the test goes on.
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
