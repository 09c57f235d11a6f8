/*
 * Main menu screen. It reports the app start to the Supersonic advertiser SDK, initialises
 * StartApp, shows a StartApp splash while splshAdd is true, and loads the bottom AdMob banner.
 * splshAdd and adshow are static flags shared with other screens: navigating on through the start
 * button, or AddActivity's cancel button, clears splshAdd, and Instruation reads and clears
 * adshow. The start button opens Instruation. Back opens AddActivity.
 */
package ccom.google.android.gms.example.bannerexample;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Pridenor.fingerprintscreenlock.R;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;
import com.supersonicads.sdk.SSAAdvertiser;
import com.supersonicads.sdk.SSAFactory;

import java.util.Random;

@SuppressWarnings("deprecation")
public class MenuScreen extends Activity {

	int randamincress = 0, randamdecress = 5, pStatus = 0;
	Bundle bundleref;
	/**
	 * Starts true; the code in this document only sets it to false, so once cleared the splash
	 * stays off for the rest of the process.
	 */
	public static boolean splshAdd = true;
	/**
	 * Read and cleared by Instruation, so the cross-promotion check there passes only while this
	 * is still true.
	 */
	public static boolean adshow = true;
	Animation freegiftblink, animTogether;
	private Handler handler = new Handler();
	MenuScreen menuScreen;
	private LinearLayout layourExternal;
	ImageView startbutton, moreapps;
	String[] moreappsURL = {
			"https://play.google.com/store/apps/details?id=com.example.apps.wifihack2015&hl=en",
			"https://play.google.com/store/apps/details?id=com.example.apps.lasersimulator",
			"https://play.google.com/store/apps/details?id=com.example.apps.fakegirlfriendcallprank&hl=en",
			"https://play.google.com/store/apps/details?id=com.example.apps.girlvoicechanger",
			"https://play.google.com/store/apps/details?id=com.example.apps.chathackprank",
			"https://play.google.com/store/apps/details?id=com.example.apps.twincamera&hl=en",
			"https://play.google.com/store/apps/details?id=com.example.apps.fakecallerfakesms2015",
			"https://play.google.com/store/apps/details?id=com.example.apps.fackcallgirlsms" };



	@SuppressLint({ "InlinedApi", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		bundleref = savedInstanceState;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		menuScreen = this;
		SSAAdvertiser mSSAAdvertiser = SSAFactory.getAdvertiserInstance();
		mSSAAdvertiser.reportAppStarted(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// Runs before any StartAppAd is created or the splash is requested below.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		startAppAd = new StartAppAd(menuScreen);
		// True on first launch; false after the user has gone on through the start button, or back
		// through AddActivity's cancel button.
		if (splshAdd) {
			StartAppAd.showSplash(this, savedInstanceState,
					new SplashConfig()
							.setTheme(SplashConfig.Theme.GLOOMY)
							.setLogo(R.drawable.icon512)
							.setAppName("Fingerprint Lock"));
		}
		LinearLayout layout = (LinearLayout) findViewById(R.id.menulayout);

		AdView adView = (AdView) this.findViewById(R.id.adViewbotom);
		AddmobBaanner.addmobbannerBTOM(menuScreen, adView);
		startbutton = (ImageView) findViewById(R.id.startbutton2);
		startbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				splshAdd = false;
				Intent i = new Intent(MenuScreen.this, Instruation.class);
				startActivity(i);
			}
		});

	}

	/**
	 * Static and assigned in onCreate. onResume and onPause dereference it, which relies on
	 * onCreate having run earlier in the lifecycle.
	 */
	public static StartAppAd startAppAd;

	@Override
	public void onResume() {
		super.onResume();

		// use this method
		startAppAd.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// use this method
		startAppAd.onPause();
	}

	/**
	 * Same computation as Instruation.randam: for end > st the result lies in st to end - 1.
	 */
	public static int randam(int st, int end) {
		Random random = new Random();
		int no = Math.abs(random.nextInt());
		return st + no % (end - st);
	}

	/**
	 * Back leads to the AddActivity list, whose own back key does nothing, instead of leaving the
	 * app.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent(this, AddActivity.class);
		startActivity(i);
		finish();
	}
}
