/*
 * Drives the image screen in Robolectric as a user would, checking browsing, wallpaper setting,
 * sharing, the banner and the interstitial. Each test gets a fresh screen with the static tap
 * counter at zero, and taps on the home screen add to that same counter.
 */
package com.renberel.truth_quotes_images;

import static com.renberel.truth_quotes_images.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ImagesActivityTest {
	private ImagesActivity images;

	@Before
	public void openImages() {
		// The counter is static and survives between tests in one run, so it is reset before each.
		Globle.count = 0;
		images = Robolectric.buildActivity(ImagesActivity.class).setup().get();
	}

	private int shownImage() {
		ImageView preview = images.findViewById(R.id.backgroundPreview);
		return shadowOf(preview.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void nextAndPreviousWrapAroundBothEnds() {
		// Order traced: it starts on image_intro, Prev wraps to image_thanks (the last image),
		// Prev gives image_110, two Nexts return through image_thanks to image_intro, and Next
		// gives image_01.
		assertEquals(R.drawable.image_intro, shownImage());
		tap(images, "Prev");
		assertEquals(R.drawable.image_thanks, shownImage());
		tap(images, "Prev");
		assertEquals(R.drawable.image_110, shownImage());
		tap(images, "Next");
		tap(images, "Next");
		assertEquals(R.drawable.image_intro, shownImage());
		tap(images, "Next");
		assertEquals(R.drawable.image_01, shownImage());
	}

	@Test
	public void setMakesTheShownImageTheWallpaper() throws InterruptedException {
		tap(images, "Next");
		tap(images, "Set");
		// Polls for up to 10 s of real time, running the main looper each round so a result posted
		// from elsewhere can raise the toast.
		long deadline = System.currentTimeMillis() + 10000;
		while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("Image Set as Wallpaper", ShadowToast.getTextOfLatestToast());
		assertTrue(WallpaperManager.getInstance(images).hasResourceWallpaper(R.drawable.image_01));
	}

	@Test
	public void shareSendsTheShownImageAsAJpegFile() throws Exception {
		tap(images, "Share");
		Intent share = shadowOf(images).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
		File file = new File(Environment.getExternalStorageDirectory(), "temporary_file.jpg");
		assertEquals(Uri.fromFile(file), uri);
		byte[] jpeg = Files.readAllBytes(file.toPath());
		// The bytes 0xFF 0xD8 are the JPEG start-of-image marker.
		assertEquals((byte) 0xFF, jpeg[0]);
		assertEquals((byte) 0xD8, jpeg[1]);
	}

	@Test
	public void aBannerSitsInTheAdArea() {
		ViewGroup adArea = images.findViewById(R.id.AdmobView);
		assertTrue(adArea.getChildAt(0) instanceof AdView);
	}

	@Test
	public void theTwentyFirstTapAcrossScreensShowsTheInterstitial() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < 20; i++) {
			tap(home, "Rate");
		}
		assertEquals(20, Globle.count);
		assertTrue(images.admobInterstitial.isLoaded());
		// The 21st counted action shows the ad, so the counter drops to 0 and the held ad is used
		// up. Running the looper then delivers the close callback, after which an ad is held
		// again.
		images.gotoNextImage(null);
		assertEquals(0, Globle.count);
		assertFalse(images.admobInterstitial.isLoaded());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(images.admobInterstitial.isLoaded());
	}
}
