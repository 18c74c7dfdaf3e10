/*
 * Drives the home screen in Robolectric and checks the intent each button starts, the quit
 * confirmation on Back and the about screen. The static tap helper is also used by the image
 * screen's tests. It finds a view by its visible text, clicks it and runs the main looper so
 * posted work finishes before the assertions.
 */
package com.renberel.truth_quotes_images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity home;

	/** Clicks the one view of the screen that shows this word, as a person would. */
	static void tap(Activity screen, String word) {
		ArrayList<View> found = new ArrayList<View>();
		// Matching is a case-insensitive check that the text contains the word, so the word must
		// occur in exactly one view. The assertion message names the word when it is missing or
		// ambiguous.
		screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		assertEquals(word, 1, found.size());
		// performClick returns true only when a click listener ran, so a view with no handler also
		// fails here.
		assertTrue(found.get(0).performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Before
	public void openHome() {
		// Reset because the counter is static and is kept across tests.
		Globle.count = 0;
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private Intent nextStarted() {
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void wallpapersOpensImageScreen() {
		tap(home, "Wallpapers");
		assertEquals(ImagesActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void rateAndMoreAppsOpenTheStore() {
		tap(home, "Rate");
		Intent rate = nextStarted();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The two store addresses differ only by a trailing slash, and each is matched exactly.
		assertEquals("https://play.google.com/store/apps/developer?id=SampleStudio&hl=en",
				rate.getDataString());
		tap(home, "More apps");
		Intent more = nextStarted();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=SampleStudio&hl=en/",
				more.getDataString());
	}

	@Test
	public void feedbackOffersAMailThroughAChooser() {
		tap(home, "Feedback");
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(home.getString(R.string.feedback_title),
				chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The mail intent travels inside the chooser, and the address is the first entry of the
		// recipient array.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(home.getString(R.string.feedback_email),
				mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals(home.getString(R.string.feedback_subject),
				mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(home.getString(R.string.feedback_message),
				mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backAsksBeforeQuitting() {
		// A down event alone opens the dialog, and dispatchKeyEvent reports it handled. Negative
		// keeps the screen open, while a second Back answered with positive finishes it and leaves
		// no interstitial held.
		assertTrue(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Are You Sure, You Want To Quit App?", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.isFinishing());

		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowAlertDialog.getLatestDialog())
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
		assertFalse(home.admobInterstitial.isLoaded());
	}

	@Test
	public void aboutUsOpensTheAboutScreen() {
		tap(home, "About us");
		Intent about = nextStarted();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		// Builds the about screen from the started intent itself, then expects exactly one view
		// showing the about text.
		AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		ArrayList<View> line = new ArrayList<View>();
		screen.getWindow().getDecorView().findViewsWithText(line,
				screen.getString(R.string.about_text), View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, line.size());
	}
}
