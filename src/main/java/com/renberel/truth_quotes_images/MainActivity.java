/*
 * Home screen whose buttons open the image browser, store pages, a feedback mail and an about
 * screen. Pressing Back opens a dialog that confirms quitting. Each action first calls loadads,
 * which shares Globle.count with ImagesActivity, so taps on both screens add up toward the same
 * interstitial threshold. The interstitial is loaded in onCreate, reloaded after it closes, and
 * also shown when the user confirms exit.
 */
package com.renberel.truth_quotes_images;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	/**
	 * Created and loaded in onCreate; loadads and the exit dialog both use it.
	 */
	InterstitialAd admobInterstitial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_activity);

		admobInterstitial = new InterstitialAd(this);
		admobInterstitial
				.setAdUnitId(getResources().getString(R.string.admob_interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		admobInterstitial.loadAd(adRequest);

		Button wallpaper = findViewById(R.id.home_btn_wallpaper);
		wallpaper.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// This tap is counted before ImagesActivity opens, and that screen keeps adding to
				// the same counter.
				loadads();
				startActivity(new Intent(MainActivity.this,
						ImagesActivity.class));
			}
		});

		Button get = findViewById(R.id.home_btn_rate);
		get.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				loadads();
				Uri uri = Uri
						.parse("https://play.google.com/store/apps/developer?id=SampleStudio&hl=en");
				// ACTION_VIEW lets the system pick an app that can open the web address.
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
		});

		Button moreapp = findViewById(R.id.home_btn_more);
		moreapp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				loadads();
				Uri uri = Uri
						.parse("https://play.google.com/store/apps/developer?id=SampleStudio&hl=en/");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
		});

	}

	public void FeedbackOnClick(View v) {
		loadads();
		// The text/html type and the recipient, subject and body extras all come from string
		// resources.
		Intent _Intent = new Intent(android.content.Intent.ACTION_SEND);
		_Intent.setType("text/html");
		_Intent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { getString(R.string.feedback_email) });
		_Intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				getString(R.string.feedback_subject));
		_Intent.putExtra(android.content.Intent.EXTRA_TEXT,
				getString(R.string.feedback_message));
		// createChooser shows a picker titled with feedback_title instead of sending straight to a
		// default app.
		startActivity(Intent.createChooser(_Intent,
				getString(R.string.feedback_title)));
	}

	// exit ads
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back is intercepted. Returning true stops the default Back handling, which would
		// finish the activity at once.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle(R.string.app_name);
			alert.setIcon(R.drawable.ic_launcher);
			alert.setMessage("Are You Sure, You Want To Quit App?");
			alert.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// Yes shows the interstitial and then finishes this activity.
							admobInterstitial.show();
							MainActivity.this.finish();
						}
					});
			alert.setNegativeButton("NO",
					new DialogInterface.OnClickListener() {
						// No does nothing, and the dialog closes itself.
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			alert.show();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void aboutUs(View v) {
		loadads();
		Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
		startActivity(intent);
	}

	/**
	 * Same counter logic as ImagesActivity.loadads: every 21st call across both screens resets
	 * Globle.count, then shows the ad if it is loaded and otherwise requests a load.
	 */
	public void loadads() {
		if (Globle.count == 20) {// here, 20 is the value, change this value as
									// per your need
			Globle.count = 0
;
			if (admobInterstitial.isLoaded()) {
				admobInterstitial.show();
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
