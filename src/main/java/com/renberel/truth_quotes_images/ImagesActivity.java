/*
 * Shows one image at a time from a fixed list of drawables. The user can step through the list
 * with wraparound, set the shown image as wallpaper, or share it as a JPEG. Every user action
 * first calls loadads, which raises the static Globle.count shared with MainActivity and shows an
 * interstitial on every 21st call. After construction, only changePreviewImage writes
 * currentPosition, and it updates the ImageView in the same step. HeavyLifter is given this
 * activity and chuckFinishedHandler, whose message codes 0 and 1 produce the result toasts.
 */
package com.renberel.truth_quotes_images;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.renberel.truth_quotes_images.utils.HeavyLifter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImagesActivity extends Activity {

	/**
	 * Resource ids in display order. The list is static, so it is filled once when the class loads
	 * and every instance shares it. Index 0 is the intro image and the last index is the thanks
	 * image.
	 */
	private static final List<Integer> backgrounds = new ArrayList<Integer>();
	/**
	 * Set from the list size after all additions: 112 entries give 111. Navigation wraps on this
	 * value, so adding an image only needs another add placed before the size is read.
	 */
	private static final int LAST_IMAGE_INDEX;
	/**
	 * Index into backgrounds of the image on screen; a new instance starts at 0, the intro image.
	 */
	private int currentPosition = 0;
	/**
	 * Wallpaper helper built in onCreate; it is null until then.
	 */
	private HeavyLifter chuckNorris;
	private ImageView backgroundPreview;
	/**
	 * Loaded in onCreate and reloaded by loadads; only loadads shows it.
	 */
	InterstitialAd admobInterstitial;

	static {
		backgrounds.add(R.drawable.image_intro);
		backgrounds.add(R.drawable.image_01);
		backgrounds.add(R.drawable.image_02);
		backgrounds.add(R.drawable.image_03);
		backgrounds.add(R.drawable.image_04);
		backgrounds.add(R.drawable.image_05);
		backgrounds.add(R.drawable.image_06);
		backgrounds.add(R.drawable.image_07);
		backgrounds.add(R.drawable.image_08);
		backgrounds.add(R.drawable.image_09);
		backgrounds.add(R.drawable.image_10);
		backgrounds.add(R.drawable.image_11);
		backgrounds.add(R.drawable.image_12);
		backgrounds.add(R.drawable.image_13);
		backgrounds.add(R.drawable.image_14);
		backgrounds.add(R.drawable.image_15);
		backgrounds.add(R.drawable.image_16);
		backgrounds.add(R.drawable.image_17);
		backgrounds.add(R.drawable.image_18);
		backgrounds.add(R.drawable.image_19);
		backgrounds.add(R.drawable.image_20);
		backgrounds.add(R.drawable.image_21);
		backgrounds.add(R.drawable.image_22);
		backgrounds.add(R.drawable.image_23);
		backgrounds.add(R.drawable.image_24);
		backgrounds.add(R.drawable.image_25);
		backgrounds.add(R.drawable.image_26);
		backgrounds.add(R.drawable.image_27);
		backgrounds.add(R.drawable.image_28);
		backgrounds.add(R.drawable.image_29);
		backgrounds.add(R.drawable.image_30);
		backgrounds.add(R.drawable.image_31);
		backgrounds.add(R.drawable.image_32);
		backgrounds.add(R.drawable.image_33);
		backgrounds.add(R.drawable.image_34);
		backgrounds.add(R.drawable.image_35);
		backgrounds.add(R.drawable.image_36);
		backgrounds.add(R.drawable.image_37);
		backgrounds.add(R.drawable.image_38);
		backgrounds.add(R.drawable.image_39);
		backgrounds.add(R.drawable.image_40);
		backgrounds.add(R.drawable.image_41);
		backgrounds.add(R.drawable.image_42);
		backgrounds.add(R.drawable.image_43);
		backgrounds.add(R.drawable.image_44);
		backgrounds.add(R.drawable.image_45);
		backgrounds.add(R.drawable.image_46);
		backgrounds.add(R.drawable.image_47);
		backgrounds.add(R.drawable.image_48);
		backgrounds.add(R.drawable.image_49);
		backgrounds.add(R.drawable.image_50);
		backgrounds.add(R.drawable.image_51);
		backgrounds.add(R.drawable.image_52);
		backgrounds.add(R.drawable.image_53);
		backgrounds.add(R.drawable.image_54);
		backgrounds.add(R.drawable.image_55);
		backgrounds.add(R.drawable.image_56);
		backgrounds.add(R.drawable.image_57);
		backgrounds.add(R.drawable.image_58);
		backgrounds.add(R.drawable.image_59);
		backgrounds.add(R.drawable.image_60);
		backgrounds.add(R.drawable.image_61);
		backgrounds.add(R.drawable.image_62);
		backgrounds.add(R.drawable.image_63);
		backgrounds.add(R.drawable.image_64);
		backgrounds.add(R.drawable.image_65);
		backgrounds.add(R.drawable.image_66);
		backgrounds.add(R.drawable.image_67);
		backgrounds.add(R.drawable.image_68);
		backgrounds.add(R.drawable.image_69);
		backgrounds.add(R.drawable.image_70);
		backgrounds.add(R.drawable.image_71);
		backgrounds.add(R.drawable.image_72);
		backgrounds.add(R.drawable.image_73);
		backgrounds.add(R.drawable.image_74);
		backgrounds.add(R.drawable.image_75);
		backgrounds.add(R.drawable.image_76);
		backgrounds.add(R.drawable.image_77);
		backgrounds.add(R.drawable.image_78);
		backgrounds.add(R.drawable.image_79);
		backgrounds.add(R.drawable.image_80);
		backgrounds.add(R.drawable.image_81);
		backgrounds.add(R.drawable.image_82);
		backgrounds.add(R.drawable.image_83);
		backgrounds.add(R.drawable.image_84);
		backgrounds.add(R.drawable.image_85);
		backgrounds.add(R.drawable.image_86);
		backgrounds.add(R.drawable.image_87);
		backgrounds.add(R.drawable.image_88);
		backgrounds.add(R.drawable.image_89);
		backgrounds.add(R.drawable.image_90);
		backgrounds.add(R.drawable.image_91);
		backgrounds.add(R.drawable.image_92);
		backgrounds.add(R.drawable.image_93);
		backgrounds.add(R.drawable.image_94);
		backgrounds.add(R.drawable.image_95);
		backgrounds.add(R.drawable.image_96);
		backgrounds.add(R.drawable.image_97);
		backgrounds.add(R.drawable.image_98);
		backgrounds.add(R.drawable.image_99);
		backgrounds.add(R.drawable.image_100);
		backgrounds.add(R.drawable.image_101);
		backgrounds.add(R.drawable.image_102);
		backgrounds.add(R.drawable.image_103);
		backgrounds.add(R.drawable.image_104);
		backgrounds.add(R.drawable.image_105);
		backgrounds.add(R.drawable.image_106);
		backgrounds.add(R.drawable.image_107);
		backgrounds.add(R.drawable.image_108);
		backgrounds.add(R.drawable.image_109);
		backgrounds.add(R.drawable.image_110);
		backgrounds.add(R.drawable.image_thanks);

		// Must stay after the last add, or the wrap bounds would cut off images.
		LAST_IMAGE_INDEX = backgrounds.size() - 1;
	}

	/**
	 * Created while the activity is being constructed, so this Handler binds to the main thread's
	 * Looper and its toasts run on the UI thread. It is passed to HeavyLifter in onCreate, and
	 * each message's what field picks the toast.
	 */
	private Handler chuckFinishedHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0: // wallpaper set
				Toast.makeText(ImagesActivity.this,
						"Image Set as Wallpaper", Toast.LENGTH_SHORT)
						.show();
				break;

			case 1: // wallpaper could not be set
				Toast.makeText(ImagesActivity.this,
						"Opps !, can't do that right now", Toast.LENGTH_SHORT)
						.show();
				break;

			// Unknown codes go to Handler's default handleMessage, which does nothing.
			default:
				super.handleMessage(msg);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_image);

		// The load starts now so that an ad may be ready when loadads reaches its threshold.
		admobInterstitial = new InterstitialAd(this);
		admobInterstitial
				.setAdUnitId(getResources().getString(R.string.admob_interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		admobInterstitial.loadAd(adRequest);

		// setContentView must run first, or these lookups return null.
		Button share = findViewById(R.id.share);
		backgroundPreview = findViewById(R.id.backgroundPreview);
		// Needs backgroundPreview assigned above; on a fresh instance it shows backgrounds[0].
		changePreviewImage(currentPosition);

		// The helper receives chuckFinishedHandler so its work can report back to this activity.
		chuckNorris = new HeavyLifter(this, chuckFinishedHandler);

		// The banner is built in code and placed into the AdmobView container at full width and
		// content height.
		AdView mAdView = new AdView(this);
		mAdView.setAdUnitId(getResources().getString(R.string.admob_banner));
		mAdView.setAdSize(AdSize.BANNER);
		RelativeLayout layout = findViewById(R.id.AdmobView);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(mAdView, params);
		AdRequest adRequest2 = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest2);

		share.setOnClickListener(new View.OnClickListener() {

			// Kept across clicks; each click opens a new stream on the same file.
			private FileOutputStream go;

			public void onClick(View v) {
				loadads();
				// The drawing cache is the view's rendered bitmap, so the shared image is what is
				// on screen at the view's size, not the original drawable.
				backgroundPreview.setDrawingCacheEnabled(true);
				Bitmap icon = backgroundPreview.getDrawingCache();
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				// Quality 100 is the highest JPEG setting.
				icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

				// The file name is fixed, so every share overwrites the previous image.
				File file = new File(Environment.getExternalStorageDirectory()
						+ File.separator + "temporary_file.jpg");
				try {
					// On IOException the trace is printed, a toast tells the user and nothing is sent.
					file.createNewFile();
					go = new FileOutputStream(file);
					go.write(bytes.toByteArray());
					go.close();
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(ImagesActivity.this,
							"Opps !, can't do that right now", Toast.LENGTH_SHORT)
							.show();
					return;
				}
				// Send intent carrying a file Uri to the written JPEG; the system resolves which
				// app receives it.
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/jpeg");
			    Uri uri = Uri.fromFile(file);
			 
			    // Marks the receiving activity to be cleared from this task when the task is
			    // reset.
			    shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			 
			    startActivity(shareIntent);

			}
		});
	}

	/**
	 * Wraps from the intro image at 0 back to the thanks image at LAST_IMAGE_INDEX.
	 */
	public void gotoPreviousImage(View v) {
		// Counts toward the interstitial before moving.
		loadads();
		int positionToMoveTo = currentPosition;
		positionToMoveTo--;
		if (positionToMoveTo < 0) {
			positionToMoveTo = LAST_IMAGE_INDEX;
		}
		changePreviewImage(positionToMoveTo);
	}

	public void setAsWallpaper(View v) {
		loadads();
		// The list holds resource ids, not bitmaps, so this passes the id of the image on screen.
		int resourceId = backgrounds.get(currentPosition);
		// If HeavyLifter posts code 0 or 1 to chuckFinishedHandler, the result appears as a toast.
		chuckNorris.setResourceAsWallpaper(resourceId);
	}

	/**
	 * Wraps from LAST_IMAGE_INDEX back to 0; with 112 entries, 111 goes to 0.
	 */
	public void gotoNextImage(View v) {
		loadads();
		int positionToMoveTo = currentPosition;
		positionToMoveTo++;
		// Tests the old position rather than the new one. Both give the same result, because
		// positionToMoveTo is currentPosition + 1 here.
		if (currentPosition == LAST_IMAGE_INDEX) {
			positionToMoveTo = 0;
		}
		changePreviewImage(positionToMoveTo);
	}

	/**
	 * pos must be within 0..LAST_IMAGE_INDEX; get throws for anything outside.
	 */
	public void changePreviewImage(int pos) {
		// Updates the index before the ImageView, so later next, previous and wallpaper calls act
		// on this pos.
		currentPosition = pos;
		backgroundPreview.setImageResource(backgrounds.get(pos));
		Log.d("Main", "Current position: " + pos);
	}

	/**
	 * Every button on this screen calls this method, and it counts calls in Globle.count across
	 * both activities. Calls 1 to 20 raise the count from 0 to 20. The 21st call sees 20, resets
	 * it and tries to show the ad, so an ad appears at most once every 21 actions.
	 */
	public void loadads() {
		if (Globle.count == 20) {// here, 20 is the value, change this value as
									// per your need
			Globle.count = 0
;
			// If the ad has not finished loading, this turn is spent: the counter is already
			// reset, and only a new load is requested.
			if (admobInterstitial.isLoaded()) {
				admobInterstitial.show();
				// The listener is set after show. When the ad closes, it requests the next ad so
				// one can be ready at the next threshold.
				admobInterstitial.setAdListener(new AdListener() {
					public void onAdClosed() {
						AdRequest adRequest = new AdRequest.Builder().build();
						admobInterstitial.loadAd(adRequest);
					}
				});
			} else {
				admobInterstitial.loadAd(new AdRequest.Builder().build());
			}
		} else {
			Log.d("Globle.count", Globle.count + "");
			Globle.count++;
		}
	}

}
