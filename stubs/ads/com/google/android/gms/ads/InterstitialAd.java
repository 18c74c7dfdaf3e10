package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdMob SDK, which is not served here: loadAd holds an ad at once (there is no
 * network), show uses it up and, as if it were closed at once, tells the listener on the main
 * thread afterwards. show with no ad held does nothing.
 */
public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onAdClosed();
				}
			}
		});
	}
}
