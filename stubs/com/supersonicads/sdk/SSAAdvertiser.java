// Stand-in for the Supersonic Ads SDK's SSAAdvertiser: reporting the start does nothing.
package com.supersonicads.sdk;

import android.content.Context;

public class SSAAdvertiser {

	public void reportAppStarted(Context context) {
	}
}
