package com.renberel.truth_quotes_images;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the app's name and a line about what it does.
 */
public class AboutActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Activity throws if an onCreate override never calls super, so this must run first.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);
	}
}
