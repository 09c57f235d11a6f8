// Stand-in for the Google Mobile Ads SDK's AdView: a plain view that takes a banner request and
// shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		// Only logs a line, while the SDK's AdView requests and shows a banner.
		Log.i("AdView", "loadAd");
	}
}
