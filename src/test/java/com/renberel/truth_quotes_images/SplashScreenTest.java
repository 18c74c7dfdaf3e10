/*
 * Checks that the splash screen runs a looping four-frame animation, then opens home and finishes,
 * and that leaving it with Back starts nothing.
 */
package com.renberel.truth_quotes_images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void loopsFourFramesThenOpensHomeAndFinishes() throws InterruptedException {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		AnimationDrawable animation = (AnimationDrawable) splash.findViewById(R.id.imageView1).getBackground();
		assertEquals(4, animation.getNumberOfFrames());
		assertFalse(animation.isOneShot());
		// Three seconds of looper time leave the animation running, since it is not one-shot.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(animation.isRunning());

		// Polls for up to 15 s of real time without running the looper, so the switch to home must
		// come from outside the looper's clock.
		long deadline = System.currentTimeMillis() + 15000;
		while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
		}
		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backDuringSplashOpensNothing() throws InterruptedException {
		ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
		controller.get().onBackPressed();
		// Backs out and tears the screen down, then waits 5 s of real time so that any timed start
		// has had time to run.
		controller.pause().stop().destroy();
		Thread.sleep(5000);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
