package com.renberel.truth_quotes_images.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Handler;

import java.io.IOException;

/**
 * Sets a drawable resource as the wallpaper off the UI thread and tells the handler the outcome:
 * what 0 when it was set, 1 when it could not be.
 */
public class HeavyLifter {
	private final Context context;
	private final Handler callback;

	public HeavyLifter(Context context, Handler callback) {
		this.context = context;
		this.callback = callback;
	}

	public void setResourceAsWallpaper(final int resourceId) {
		// setResource blocks on disk and service work, so it runs on its own thread and the
		// handler reports back.
		new Thread() {
			public void run() {
				try {
					WallpaperManager.getInstance(context).setResource(resourceId);
					// 0 is sent only after setResource returned without throwing.
					callback.sendEmptyMessage(0);
				} catch (IOException e) {
					callback.sendEmptyMessage(1);
				}
			}
		}.start();
	}
}
