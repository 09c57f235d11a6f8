/*
 * Shows the crosspromation layout and wires its two buttons: install starts a view intent on the
 * market details URI of com.callblocker.android.games2play, and close finishes the activity.
 */
package com.google.android.gms.example.bannerexample;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.Pridenor.fingerprintscreenlock.R;

/**
 * Promotes com.callblocker.android.games2play: install opens its store page, close leaves.
 */
public class Crosspromation extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before the findViewById calls below, which otherwise find no
		// buttons and return null.
		setContentView(R.layout.crosspromation);
		Button install = (Button) findViewById(R.id.install);
		install.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.callblocker.android.games2play")));
			}
		});
		Button close = (Button) findViewById(R.id.close);
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
