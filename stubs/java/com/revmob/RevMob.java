// Stand-in for the RevMob SDK (stubs/): only what Advertise and AdvertiseFragment call; nothing
// goes to a network and fullscreen ads show nothing.
package com.revmob;

import android.app.Activity;

import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.fullscreen.RevMobFullscreen;

public class RevMob {
	public static RevMob start(Activity activity) {
		return new RevMob();
	}

	/**
	 * The listener is never called here. RevMob's SDK reports the session start to it.
	 */
	public static RevMob startWithListener(Activity activity, RevMobAdsListener listener) {
		return new RevMob();
	}

	public void setTestingMode(RevMobTestingMode mode) {}

	public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
		return new RevMobFullscreen();
	}

	public void showFullscreen(Activity activity) {}

	public RevMobBanner createBanner(Activity activity, RevMobAdsListener listener) {
		return new RevMobBanner(activity);
	}
}
