package com.google.android.gms.example.bannerexample;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * The app's own rate-this-app prompt: counts launches in preferences and, from
 * LAUNCHES_UNTIL_PROMPT launches on, asks for a rating until the user opens the store page.
 */
public class AppRater {

	private final static int LAUNCHES_UNTIL_PROMPT = 3;

	/**
	 * Called on every launch. Nothing is shown on launches 1 and 2, and the prompt appears on
	 * launch 3 and every later one until the user taps Rate.
	 */
	public static void app_launched(final Context mContext) {
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		final SharedPreferences.Editor editor = prefs.edit();
		// A fresh preferences file reads as 0, so the first launch stores 1.
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);
		// commit() writes synchronously, so the new count is stored before any dialog opens.
		editor.commit();

		if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
			new AlertDialog.Builder(mContext)
					.setTitle("Rate Fingerprint Lock")
					.setMessage("If you enjoy Fingerprint Lock, please take a moment to rate it.")
					.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Rated: no prompt after this one.
							editor.putBoolean("dontshowagain", true);
							// The flag is stored before the store page opens.
							editor.commit();
							mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
									.parse("market://details?id=" + mContext.getPackageName())));
						}
					})
					// Later only closes the dialog, so the next launch asks again.
					.setNegativeButton("Later", null)
					.show();
		}
	}
}
