/*
 * Launches the app from its own launch intent and waits until the first screen starts another. It
 * opens that screen and prints its class and the text of every button in its view tree, as an aid
 * for manual runs.
 */
package com.renberel.truth_quotes_images;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as a phone's launcher does; not a test, and plain mvn test skips
 * it. Run it with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.renberel.truth_quotes_images");
		Activity first = open(launch);
		Intent next;
		// Polls real time with no deadline until the first screen starts another one.
		while ((next = shadowOf(first).getNextStartedActivity()) == null) {
			Thread.sleep(100);
		}
		Activity screen = open(next);
		System.out.println("Landed on " + screen.getClass().getSimpleName());
		printButtons(screen.getWindow().getDecorView());
	}

	private static Activity open(Intent intent) throws ClassNotFoundException {
		// Needs an intent with an explicit component that names an Activity subclass, or
		// asSubclass throws.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		System.out.println("Opening " + screen.getSimpleName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * Walks the tree depth-first: nested groups are searched and other leaf views are skipped.
	 */
	private static void printButtons(View view) {
		if (view instanceof Button) {
			System.out.println("  [" + ((Button) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printButtons(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
