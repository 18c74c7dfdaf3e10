/*
 * Shows a looping four-frame animation for a while, then opens MainActivity and finishes, unless
 * the activity is destroyed first. A background thread waits in 200 ms sleeps. The volatile active
 * flag, cleared in onDestroy, is how the UI side stops that thread. The animation starts 3000 ms
 * after onCreate through a main-thread Handler.
 */
package com.renberel.truth_quotes_images;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

public class SplashScreen extends Activity {
	ImageView iv1;
	AnimationDrawable Anim;
	/**
	 * Written on the main thread and read by splashThread; volatile makes the change visible to
	 * that thread.
	 */
	protected volatile boolean active = true;
	/**
	 * Wait limit, counted in the thread's waited units.
	 */
	protected int splashTime = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, or requestWindowFeature throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

			setContentView(R.layout.splash_activity);
			iv1=findViewById(R.id.imageView1);

		   try {
		         // Each frame is cast to BitmapDrawable. If a cast or lookup fails, control jumps
		         // to the catch: the ImageView gets no animation, but the timer thread below still
		         // runs.
		         BitmapDrawable   frameA = (BitmapDrawable)getResources().getDrawable(R.drawable.splash_1);
		         BitmapDrawable   frameB = (BitmapDrawable)getResources().getDrawable(R.drawable.splash_2);
		         BitmapDrawable frameC = (BitmapDrawable)getResources().getDrawable(R.drawable.splash_3);
		         BitmapDrawable frameD = (BitmapDrawable)getResources().getDrawable(R.drawable.splash_4);

		         Anim = new AnimationDrawable();
		        

		         // 200 ms per frame over four frames, so one cycle takes 800 ms.
		         Anim.addFrame(frameA, 200);
		         Anim.addFrame(frameB, 200);
		         Anim.addFrame(frameC, 200);
		         Anim.addFrame(frameD, 200);
		     


		         // Not one-shot, so the cycle repeats until the activity goes away.
		         Anim.setOneShot(false);
		              iv1.setBackgroundDrawable(Anim);
		         
		         // This Handler binds to the main thread's Looper, so Anim.start runs on the UI
		         // thread 3000 ms later.
		         Handler handler = new Handler();
		         handler.postDelayed(new Runnable() {
		          public void run() {
		           Anim.start(); }
		         }, 3000);       
		         } catch (Exception e) {


		         }

			Thread splashThread = new Thread() {
	            public void run() {
	                try {
	                    int waited = 0;
	                    // Ends when active is cleared or waited reaches splashTime; waited grows
	                    // by 100 for each 200 ms sleep.
	                    while (active && (waited < splashTime)) {
	                        sleep(200);
	                        if (active) {
	                            waited += 100;
	                        }
	                    }
	                } catch (Exception e) {
	                    e.toString();
	                } finally {
	                    // finally runs even if sleep is interrupted, so an interrupt still opens
	                    // MainActivity while active is true.
	                    if (active) {
	                	    Intent mainIntent = new Intent (getApplicationContext(), MainActivity.class);
	                        startActivity(mainIntent);
	                        // finish removes the splash, so Back from the home screen does not
	                        // return to it.
	                        finish();
	                    }
	                }
	            }
	        };
	        splashThread.start();

	}

	// Leaving the splash (Back) stops the wait, and then the home screen is not opened.
	@Override
	protected void onDestroy() {
		active = false;
		super.onDestroy();
	}

}
