package com.google.android.gms.example.bannerexample;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import ccom.google.android.gms.example.bannerexample.SelectcolorScreen;

import com.Pridenor.fingerprintscreenlock.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MainSceen extends Activity {

	public static MainSceen mainSceen;

	public static boolean controalrateit = true;
	public static boolean vibration = true;
	public static boolean backbutton = true;

	AppRater appRater = new AppRater();
	private static final int DIALOG_LOGIN = 1;

	// anim for fingerprint

	Animation rotate, rays, resultright, resultleft;

	// image view for fingerprint

	ImageView Touchpaid, fingerprint, ray;

	// text view for status update
	TextView indecter;
	boolean ishide = false;

	// bool to control the scanning loop

	public static boolean ischang = true;

	int i = 0;

	// the newest scan thread; an older one ends when it wakes
	volatile Thread scan;

	// sound played while scanning
	MediaPlayer mp;
	Vibrator vib;

	Vibrator v2;

	int screenWidth, screenHeight;

	public static int Setbacckground = 0;

	private int[] Bckground = { R.drawable.c1, R.drawable.c, R.drawable.c3, };

	Bundle bundleref;

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		bundleref = savedInstanceState;

		super.onCreate(savedInstanceState);
		
		
		
		Display display = ((WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
	
		
		// Screens larger than 700x1200 pixels get the alternate layout. Both layouts must supply
		// the same view ids.
		if (screenWidth>700 && screenHeight>1200){
			setContentView(R.layout.redmiphone);
			}
		else{
		setContentView(R.layout.mainscreen);
		}
		
		
		mainSceen = this;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		if (controalrateit)
			callreview();

		

		vib = (Vibrator) getApplicationContext().getSystemService(
				Context.VIBRATOR_SERVICE);

		final View someView = findViewById(R.id.mainscreen);

		// Find the root view
		final View rootView = someView.getRootView();

		// Set the background
		rootView.setBackgroundDrawable((getResources()
				.getDrawable(Bckground[Setbacckground])));

		// set fingerprint and ray identity

		Touchpaid = (ImageView) findViewById(R.id.imageView2);
		fingerprint = (ImageView) findViewById(R.id.thumbprint);

		ray = (ImageView) findViewById(R.id.rayset);
		ray.setVisibility(ImageView.INVISIBLE);
		fingerprint.setVisibility(ImageView.INVISIBLE);

		// set textview
		TextView timetext = (TextView) findViewById(R.id.timetext);
		TextView datetext = (TextView) findViewById(R.id.dattextview);
		indecter = (TextView) findViewById(R.id.textView2);

		ImageView touchpaid = (ImageView) findViewById(R.id.imageView3);

		// set Time

		Calendar cal = Calendar.getInstance();

		SimpleDateFormat sdf = new SimpleDateFormat("E, d MMM, HH:mm");

		// The pattern "E, d MMM, HH:mm" yields three comma-separated parts. Parts 0 and 1 form the
		// date and part 2 is the time, which keeps its leading space.
		String[] separated = sdf.format(cal.getTime()).split(",");

		String date = separated[0] + "," + separated[1];
		String time = separated[2];

		timetext.setText("" + time);

		datetext.setText("" + date);

		indecter.setVisibility(TextView.INVISIBLE);

		// fingerprint identity rotate
		rays = AnimationUtils.loadAnimation(this, R.anim.rotate1);

		// change touch pad image for the selected color

		if (SelectcolorScreen.screnncolor == 1) {
			touchpaid.setImageDrawable(getResources().getDrawable(
					Bckground[0]));
		} else if (SelectcolorScreen.screnncolor == 2) {
			touchpaid.setImageDrawable(getResources().getDrawable(
					Bckground[1]));
		} else if (SelectcolorScreen.screnncolor == 3) {
			touchpaid.setImageDrawable(getResources().getDrawable(
					Bckground[2]));
		}

		Touchpaid.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// MotionEvent reports input details from the touch screen

				int action = event.getAction();

				// Other actions, such as move or cancel, are ignored.
				if (action == MotionEvent.ACTION_DOWN) { // start

					ishide = false;

					ray.setVisibility(ImageView.VISIBLE);
					fingerprint.setVisibility(ImageView.VISIBLE);

					indecter.setText("Verifing identity");
					indecter.setVisibility(TextView.VISIBLE);

					ray.startAnimation(rays);

					ischang = true;

					// A new player is created on each press, and the lift handler relies on mp
					// being set here before it stops and releases it.
					mp = MediaPlayer.create(mainSceen, R.raw.powerdown);
					
					mp.start();

					if (vibration)
						vib.vibrate(500);
					
					// The counter is reset so every new press gets the full scan time.
					i=0;

					startscan();

				} else if (action == MotionEvent.ACTION_UP) {

					if (vibration)
						vib.cancel();
					mp.stop();
					mp.release();

					// If the scan already timed out, the denied text stays on screen after the
					// finger lifts.
					if (ishide) {
						indecter.setVisibility(TextView.VISIBLE);
					} else {
						indecter.setVisibility(TextView.INVISIBLE);
					}

					ray.setVisibility(ImageView.INVISIBLE);
					fingerprint.setVisibility(ImageView.INVISIBLE);

					ray.clearAnimation();

					// Clearing ischang ends the running scan loop at its next check.
					ischang = false;

					i=0;
					startscan();
				}

				// Returning true consumes the down event, so the up event is also delivered here.
				return true;
			}
		});

	}

	public void startscan() {

		try {

			Thread t = new Thread() {
				@Override
				public void run() {

					// The loop ends once ischang is cleared by a finger lift, once i reaches 13, or
					// once a newer press or lift has started its own thread. Each pass sleeps one
					// second, so a hold of about 13 seconds shows the denied message.
					while (ischang && i < 13) {
						try {
							Thread.sleep(1000);

							if (scan != this)
								break;

							if (vibration)
								vib.vibrate(500);

							i++;

							// i reaches 13 after about 13 seconds. Views may only be touched on
							// the UI thread, so the denied state is posted through runOnUiThread.
							if (i >= 13) {

								runOnUiThread(new Runnable() {

									@Override
									public void run() {

										// ishide makes the finger-lift handler keep the denied
										// message visible instead of hiding it.
										ishide = true;

										ray.setVisibility(ImageView.INVISIBLE);
										fingerprint
												.setVisibility(ImageView.INVISIBLE);

										indecter.setText("Access denied!");
										indecter.setVisibility(TextView.VISIBLE);

										if (vibration)
											vib.cancel();

									}
								});

							}

						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}

				}
			};

			scan = t;
			t.start();

			// This check runs right after start, so it only sees ischang as it stands at that
			// moment. On finger lift it is already false, and the thread is interrupted before
			// its first pass.
			if (!ischang) {
				t.interrupt();
				if (vibration)
					vib.cancel();
			}

		} catch (Exception e) {

		}

	}

	public void callreview() {

		Handler handler = new Handler();

		// Rating is deferred by 100 ms so it runs after onCreate finishes.
		handler.postDelayed(new Runnable() {
			public void run() {

				AppRater.app_launched(MainSceen.this);
			}
		}, 100);

	}

}
