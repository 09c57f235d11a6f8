package ccom.google.android.gms.example.bannerexample;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Helpers that start loading an AdMob banner into an existing AdView; the Activity argument is
 * unused by both.
 */
public class AddmobBaanner {

	public static void addmobbannerTOP(AdView adViewTOP, Activity activity) {
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		adViewTOP.loadAd(adRequest);

	}

	public static void addmobbannerBTOM(Activity activity, AdView adViewBTOM) {
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		adViewBTOM.loadAd(adRequest);

	}

}
