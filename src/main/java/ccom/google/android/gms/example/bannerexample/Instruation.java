/*
 * Full-screen instruction screen with a bottom AdMob banner. Tapping the start view requests a
 * StartApp interstitial, opens SelectcolorScreen and finishes this screen. 500 ms after creation,
 * if MenuScreen.adshow is still true and a given package is not installed, it clears that flag and
 * opens Crosspromation. Because the flag is cleared first, the promotion is not opened from here
 * again while the flag stays false.
 */
package ccom.google.android.gms.example.bannerexample;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.Pridenor.fingerprintscreenlock.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.example.bannerexample.Crosspromation;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

import java.util.Random;

public class Instruation extends Activity {
	/**
	 * Holds this activity so it can be passed to AddmobBaanner.
	 */
	Instruation instruation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.instration);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		}

		instruation = this;
		AdView adView = (AdView) this.findViewById(R.id.adViewbotom);
		AddmobBaanner.addmobbannerBTOM(instruation, adView);
		ImageView start = (ImageView) findViewById(R.id.imageView3);
		start.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi") @Override
			public void onClick(View v) {
				// Only starts an asynchronous load. The ad is shown later from the listener, so it
				// can appear after this activity has finished.
				Startappadd();
				Intent i = new Intent(Instruation.this, SelectcolorScreen.class);
				startActivity(i);
				Instruation.this.finish();
			}
		});

		// The Handler is created on the main thread, so the runnable runs there after 500 ms.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if (MenuScreen.adshow) {
					boolean installed = isPackageInstalled(
							"com.callblocker.android.games2play",
							getApplicationContext());
					if (!installed) {
						MenuScreen.adshow = false;
						Intent i = new Intent(Instruation.this,
								Crosspromation.class);
						startActivity(i);
					}
				}
			}
		}, 500);
	}

	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed; that is the
	 * only path that returns false.
	 */
	private boolean isPackageInstalled(String packagename, Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * When end is greater than st, gives st plus the remainder modulo the range width: st=2, end=5
	 * and nextInt 7 give 2 + 7 % 3 = 3.
	 */
	public static int randam(int st, int end) {
		Random random = new Random();
		int no = Math.abs(random.nextInt());
		return st + no % (end - st);
	}

	/**
	 * A new StartAppAd is made for each call. The ad is shown only if loading succeeds, and a
	 * failed load is ignored.
	 */
	private void Startappadd() {
		final StartAppAd startAppAd = new StartAppAd(getApplicationContext());
		AdEventListener adListener = new AdEventListener() {

			@Override
			public void onReceiveAd(Ad arg0) {
				startAppAd.showAd();
			}

			@Override
			public void onFailedToReceiveAd(Ad arg0) {

			}
		};

		startAppAd.loadAd(adListener);
	}
}
