// Stand-in for the Supersonic Ads SDK's SSAFactory.
package com.supersonicads.sdk;

public class SSAFactory {

	public static SSAAdvertiser getAdvertiserInstance() {
		return new SSAAdvertiser();
	}
}
