// Stand-in for the Google Mobile Ads SDK (stubs/): only what Advertise and AdvertiseFragment call.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here. The SDK's AdListener also has callbacks such as onAdClosed.
 */
public abstract class AdListener {
	public void onAdLoaded() {}
}
