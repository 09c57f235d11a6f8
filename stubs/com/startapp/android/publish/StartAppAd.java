// Stand-in for the StartApp SDK's StartAppAd: every load is received at once, and neither the
// interstitial nor the splash shows anything.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd implements Ad {

	public StartAppAd(Context context) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
	}

	public void loadAd(AdEventListener listener) {
		Log.i("StartAppAd", "loadAd");
		// Calls onReceiveAd before loadAd returns, while the SDK calls back only after a network
		// load.
		listener.onReceiveAd(this);
	}

	public void showAd() {
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
