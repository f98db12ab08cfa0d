package com.lanvevio.sms_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
	@Before
	public void setUp() throws Exception {
		Site.start();
	}

	/**
	 * Returns SMSCategory as started from the home screen's linSMS.
	 */
	private static SMSCategory categories() throws Exception {
		OtherApps home = Site.home();
		home.findViewById(R.id.linSMS).performClick();
		return Site.next(home);
	}

	@Test
	public void categoriesListTheirRowsAndOpenTheirMessages() throws Exception {
		SMSCategory categories = categories();
		final LinearLayout rows = (LinearLayout) categories.findViewById(R.id.linCategory);
		// The wait also covers the first row's image, so the image loader has finished before the
		// drawables are checked.
		Site.waitFor(() -> rows.getChildCount() == 4
				&& ((ImageView) rows.getChildAt(0).findViewById(R.id.imgItem)).getDrawable() != null);
		assertEquals("Good Morning", text(rows.getChildAt(2), R.id.txtCatSMS));
		ImageView noThumb = (ImageView) rows.getChildAt(2).findViewById(R.id.imgItem);
		// A row without a thumbnail falls back to the icon_mail drawable.
		assertEquals(R.drawable.icon_mail, shadowOf(noThumb.getDrawable()).getCreatedFromResId());

		rows.getChildAt(1).performClick();
		Intent messages = shadowOf(categories).getNextStartedActivity();
		assertEquals(MessageList.class.getName(), messages.getComponent().getClassName());
		assertEquals("Friendship", messages.getStringExtra("MessageType"));
		// MessageId comes as a string from the category data. It is "2" for the row at index 1, so
		// it is not the row position.
		assertEquals("2", messages.getStringExtra("MessageId"));
	}

	@Test
	public void messageListOpensMessageDisplayAtTheTappedMessage() throws Exception {
		SMSCategory categories = categories();
		final LinearLayout rows = (LinearLayout) categories.findViewById(R.id.linCategory);
		Site.waitFor(() -> rows.getChildCount() == 4);
		rows.getChildAt(0).performClick();
		MessageList list = Site.next(categories);
		final LinearLayout messages = (LinearLayout) list.findViewById(R.id.linMsgList);
		Site.waitFor(() -> messages.getChildCount() == 3);
		assertEquals("Love", text(list.getWindow().getDecorView(), R.id.txtMsgType));

		messages.getChildAt(2).performClick();
		Intent display = shadowOf(list).getNextStartedActivity();
		assertEquals(MessageDisplay.class.getName(), display.getComponent().getClassName());
		assertEquals("Love", display.getStringExtra("MsgType"));
		// MsgId is the tapped position, here index 2. Messages carries the whole list so
		// MessageDisplay can page through it.
		assertEquals(2, display.getIntExtra("MsgId", -1));
		assertEquals(Arrays.asList("You are the reason I smile every day.", "My heart is, and always will be, yours.",
				"Every love story is beautiful, but ours is my favourite."), display.getStringArrayListExtra("Messages"));
	}

	@Test
	public void aFailedRequestSaysInternetLostsAndTheScreenStays() throws Exception {
		OtherApps home = Site.home();
		home.findViewById(R.id.linSMS).performClick();
		// The server is stopped after the home screen has loaded but before SMSCategory starts, so
		// only the category request fails.
		Site.stop();
		try {
			SMSCategory categories = Site.next(home);
			Site.waitFor(() -> "Internet Losts".equals(ShadowToast.getTextOfLatestToast()));
			// The progress dialog must also be dismissed on the failure path.
			Site.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
			assertFalse(categories.isFinishing());
			assertEquals(0, ((LinearLayout) categories.findViewById(R.id.linCategory)).getChildCount());
		} finally {
			Site.start();
		}
	}

	private static String text(android.view.View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
