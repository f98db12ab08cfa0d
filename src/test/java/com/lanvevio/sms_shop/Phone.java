/*
 * Starts the app against whatever server the sms_shop.site property names and prints the text of
 * every TextView on the home screen, depth first.
 */
package com.lanvevio.sms_shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the phone, and is left out of the test run: starts the app from SplashScreen against the
 * server named by -Dsms_shop.site and prints what the home screen shows. The README says how.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
	@Test
	public void start() throws Exception {
		// Site.start is not called here, so the property must come from the command line.
		OtherApps home = Site.home();
		print(home.findViewById(android.R.id.content));
	}

	/**
	 * Only TextViews, including subclasses such as Button, are printed. Other leaf views are
	 * skipped.
	 */
	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
