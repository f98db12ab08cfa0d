/*
 * Checks which banner SMSCategory and MessageDisplay put into linAdmob, depending on
 * CommonFun.AdDisplay and SplashScreen.ShowAd. admob with YES gives an AdView. revmob with NO, or
 * any other network value, gives a RevMobBanner. banner sets both statics, opens the screen under
 * Robolectric and returns the class of linAdmob's only child.
 */
package com.lanvevio.sms_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.revmob.ads.banner.RevMobBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The ad setting that SplashScreen takes from the server, as SMSCategory and MessageDisplay place it. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Before
	public void setUp() throws Exception {
		Site.start();
		// As at a fresh start, before any RevMob session
		Advertise.revmob = null;
		AdvertiseFragment.revmob = null;
	}

	/**
	 * For SMSCategory, banner first waits until linCategory has rows, so the screen's request has
	 * finished before linAdmob is inspected.
	 */
	private static Class<?> banner(String network, String showAd, Class<? extends Activity> screen) throws Exception {
		CommonFun.AdDisplay = network;
		SplashScreen.ShowAd = showAd;
		// These are the extras MessageDisplay is opened with. SMSCategory gets the same intent.
		Intent intent = new Intent().putExtra("MsgType", "Love").putExtra("MsgId", 0)
				.putStringArrayListExtra("Messages", new ArrayList<String>(Arrays.asList("One")));
		final Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		Site.waitFor(() -> !(activity instanceof SMSCategory)
				|| ((LinearLayout) activity.findViewById(R.id.linCategory)).getChildCount() > 0);
		LinearLayout linAdmob = (LinearLayout) activity.findViewById(R.id.linAdmob);
		// Exactly one child is expected, so a screen that added two banners would fail here.
		assertEquals(1, linAdmob.getChildCount());
		return linAdmob.getChildAt(0).getClass();
	}

	@Test
	public void admobWithYesPutsAnAdViewInLinAdmob() throws Exception {
		assertEquals(AdView.class, banner("admob", "YES", SMSCategory.class));
		assertEquals(AdView.class, banner("admob", "YES", MessageDisplay.class));
	}

	@Test
	public void revmobWithNoPutsARevMobBannerInLinAdmob() throws Exception {
		assertEquals(RevMobBanner.class, banner("revmob", "NO", SMSCategory.class));
		assertEquals(RevMobBanner.class, banner("revmob", "NO", MessageDisplay.class));
	}

	@Test
	public void anyOtherValuePutsARevMobBannerInLinAdmob() throws Exception {
		// An empty network name takes the same path as revmob.
		assertEquals(RevMobBanner.class, banner("", "NO", SMSCategory.class));
		assertEquals(RevMobBanner.class, banner("", "NO", MessageDisplay.class));
	}
}
