package com.lanvevio.sms_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@Before
	public void setUp() throws Exception {
		Site.start();
	}

	@Test
	public void startOnlineOpensTheOtherAppsWithThisAppsAdSetting() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// SplashScreen finishes itself after it asks for the home screen. Site.next then starts
		// that screen.
		Site.waitFor(() -> splash.isFinishing());
		OtherApps home = Site.next(splash);

		// Both statics are filled by SplashScreen from the server's answer, and AdsTest sets them
		// itself.
		assertEquals("admob", CommonFun.AdDisplay);
		assertEquals("YES", SplashScreen.ShowAd);
		assertEquals(Arrays.asList("Quotes Daily", "Jokes Box"), rows(home));
	}

	@Test
	public void startOfflineShowsTheInternetErrorAndOkClosesTheApp() throws Exception {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// With no active network, SplashScreen shows the error dialog instead of going on.
		shadowOf(cm).setActiveNetworkInfo(null);
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		Site.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Internet Access Error", shadowOf(dialog).getTitle());
		// The positive button is what finishes SplashScreen.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Site.waitFor(() -> splash.isFinishing());
	}

	@Test
	public void startWithTheServerDownStillOpensTheHomeScreen() throws Exception {
		SplashScreen.AppCall = null; // as in a freshly started app
		// Stopping the server before Site.home makes every request fail. The home screen must
		// still open, with no rows and the Internet Losts toast.
		Site.stop();
		try {
			OtherApps home = Site.home();
			assertEquals(0, rows(home).size());
			assertEquals("Internet Losts", ShadowToast.getTextOfLatestToast());
		} finally {
			Site.start();
		}
	}

	@Test
	public void otherAppRowsShowTheirIconAndOpenTheirAddress() throws Exception {
		OtherApps home = Site.home();
		final LinearLayout rows = (LinearLayout) home.findViewById(R.id.linCategory);
		// Row 0 has an image to load. Row 1 has none and falls back to icon_mail.
		Site.waitFor(() -> ((ImageView) rows.getChildAt(0).findViewById(R.id.imgItem)).getDrawable() != null);
		ImageView noImage = (ImageView) rows.getChildAt(1).findViewById(R.id.imgItem);
		assertEquals(R.drawable.icon_mail, shadowOf(noImage.getDrawable()).getCreatedFromResId());

		rows.getChildAt(1).performClick();
		Intent view = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// A tapped row opens its store address with ACTION_VIEW.
		assertEquals("https://play.google.com/store/apps/details?id=com.example.jokes", view.getDataString());
	}

	@Test
	public void smsAndPictureSmsOpenTheirScreens() throws Exception {
		OtherApps home = Site.home();
		home.findViewById(R.id.linSMS).performClick();
		// getNextStartedActivity removes the intent it returns, so the second check sees only the
		// second start.
		assertEquals(SMSCategory.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.linPicSMS).performClick();
		assertEquals(PictureSMSGrid.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backAsksForARatingThenRateNowOrRateLater() throws Exception {
		OtherApps home = Site.home();
		back(home);
		// Rate Now opens the market page for this package and leaves the home screen running.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnRateNow).performClick();
		assertEquals("market://details?id=com.lanvevio.sms_shop", shadowOf(home).getNextStartedActivity().getDataString());
		assertFalse(home.isFinishing());

		back(home);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Rate Later closes the dialog and finishes the home screen.
		dialog.findViewById(R.id.btnRateLater).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(home.isFinishing());
	}

	@Test
	public void neverStopsTheRatingDialog() throws Exception {
		OtherApps home = Site.home();
		back(home);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Ticking Never stores "true" under NeverPopUp at once.
		dialog.findViewById(R.id.chkNever).performClick();
		assertEquals("true", new SharedPref(home).getStringPref("NeverPopUp"));

		// A new home screen reads NeverPopUp. Back then finishes it directly, and since no dialog
		// is shown, the latest dialog is still the old one.
		OtherApps again = Robolectric.buildActivity(OtherApps.class).setup().get();
		back(again);
		assertTrue(again.isFinishing());
		assertSame(dialog, ShadowDialog.getLatestDialog());
	}

	@Test
	public void pictureSmsShowsThePicturesAndSharesTheTappedOne() throws Exception {
		OtherApps home = Site.home();
		home.findViewById(R.id.linPicSMS).performClick();
		PictureSMSGrid pictures = Site.next(home);
		final GridLayout cells = (GridLayout) pictures.findViewById(R.id.gridPicSMS);
		// The wait ends only when there are 3 cells and every cell has its drawable.
		Site.waitFor(() -> {
			for (int i = 0; i < cells.getChildCount(); i++) {
				if (((ImageView) cells.getChildAt(i).findViewById(R.id.imgItem)).getDrawable() == null) {
					return false;
				}
			}
			return cells.getChildCount() == 3;
		});

		cells.getChildAt(1).performClick();
		Intent chooser = shadowOf(pictures).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The second cell shares its own picture address, built from WebServiceUrl.SiteName.
		assertEquals(WebServiceUrl.SiteName + "img/green.png", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * Collects the txtCatSMS text of every row in linCategory, in order.
	 */
	static List<String> rows(OtherApps home) {
		LinearLayout rows = (LinearLayout) home.findViewById(R.id.linCategory);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < rows.getChildCount(); i++) {
			names.add(((TextView) rows.getChildAt(i).findViewById(R.id.txtCatSMS)).getText().toString());
		}
		return names;
	}

	private static void back(OtherApps home) {
		// Only ACTION_DOWN is dispatched, which is enough for the screen to react.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
