/*
 * Opens MessageDisplay directly with the extras MessageList sends: MsgType, Messages, and MsgId as
 * the start position. It checks that the counter, the pager's shown page and the copied text stay
 * on the same message through prev, forward, random, recreation, copy and send. shown() finds the
 * current page by the tag FragmentPagerAdapter gives its fragments, so it works only while the
 * pager's pages are added that way.
 */
package com.lanvevio.sms_shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MessageDisplayTest {
	/**
	 * Positions run from 0 to 4, and the counter shows position+1 out of 5.
	 */
	private static final ArrayList<String> FIVE = new ArrayList<String>(Arrays.asList("One", "Two", "Three", "Four", "Five"));
	private MessageDisplay display;

	/** Opens MessageDisplay as MessageList does for the tapped row. */
	private ActivityController<MessageDisplay> open(ArrayList<String> messages, int position) {
		Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.lanvevio.sms_shop", MessageDisplay.class.getName());
		intent.putExtra("MsgType", "Love");
		intent.putStringArrayListExtra("Messages", messages);
		intent.putExtra("MsgId", position);
		// setup() takes the screen through create, start and resume, so its views and pager pages
		// exist on return.
		ActivityController<MessageDisplay> controller = Robolectric.buildActivity(MessageDisplay.class, intent).setup();
		display = controller.get();
		return controller;
	}

	private String counter() {
		return ((TextView) display.findViewById(R.id.txtMsgCount)).getText().toString();
	}

	private String shown() {
		ViewPager pager = (ViewPager) display.findViewById(R.id.pager);
		// The tag has the form "android:switcher:<pager id>:<position>".
		Fragment page = display.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager.getCurrentItem());
		return ((TextView) page.getView().findViewById(R.id.txtAns)).getText().toString();
	}

	private String copied() {
		// Each call presses Copy, so it also raises the toast and the dialog that
		// copyPutsTheShownMessageOnTheClipboardAndSaysSo checks.
		display.findViewById(R.id.btnCopy).performClick();
		ClipboardManager clipboard = (ClipboardManager) display.getSystemService(Context.CLIPBOARD_SERVICE);
		return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
	}

	@Test
	public void opensAtTheTappedMessageWithItsCounter() {
		// Position 1 of 3 must show "2/3" and the second message.
		open(new ArrayList<String>(Arrays.asList("First", "Second", "Third")), 1);
		assertEquals("Love", ((TextView) display.findViewById(R.id.txtMsgType)).getText().toString());
		assertEquals("2/3", counter());
		assertEquals("Second", shown());
	}

	@Test
	public void aRecreatedScreenShowsItsMessagesAgain() {
		// As after a rotation: the pager's pages come back from their saved state.
		display = open(FIVE, 2).recreate().get();
		assertEquals("Three", shown());
		assertEquals("3/5", counter());
	}

	@Test
	public void prevFromTheFourthShowsTheThird() {
		// Prev from index 3 goes to index 2, which shows "3/5" and "Three".
		open(FIVE, 3);
		display.findViewById(R.id.btnPrev).performClick();
		assertEquals("3/5", counter());
		assertEquals("Three", shown());
		assertEquals("Three", copied());
	}

	@Test
	public void forwardMovesOnAndStaysOnTheLast() {
		open(FIVE, 0);
		display.findViewById(R.id.btnForward).performClick();
		assertEquals("2/5", counter());
		assertEquals("Two", shown());

		open(FIVE, 4);
		// Forward on the last message stays there, at "5/5".
		display.findViewById(R.id.btnForward).performClick();
		assertEquals("5/5", counter());
		assertEquals("Five", shown());
		assertEquals("Five", copied());
	}

	@Test
	public void randomKeepsTheCounterAndTheMessageInStep() {
		open(FIVE, 2);
		ViewPager pager = (ViewPager) display.findViewById(R.id.pager);
		// Random picks an unknown page, so each press is checked against whatever page the pager
		// is on.
		for (int i = 0; i < 8; i++) {
			display.findViewById(R.id.btnRandom).performClick();
			int current = pager.getCurrentItem();
			assertEquals((current + 1) + "/5", counter());
			assertEquals(FIVE.get(current), shown());
			assertEquals(FIVE.get(current), copied());
		}
	}

	@Test
	public void copyPutsTheShownMessageOnTheClipboardAndSaysSo() {
		open(FIVE, 1);
		assertEquals("Two", copied());
		// The trailing space is part of the expected toast text.
		assertEquals("This text has been copied to clipboard. ", ShadowToast.getTextOfLatestToast());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Message copied", shadowOf(dialog).getTitle());
	}

	@Test
	public void sendSharesTheShownMessageTrimmed() {
		// The padded message at position 1 checks that Send trims what it shares.
		open(new ArrayList<String>(Arrays.asList("One", "  Two  ")), 1);
		display.findViewById(R.id.btnSend).performClick();
		Intent chooser = shadowOf(display).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via...", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("Two", share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
