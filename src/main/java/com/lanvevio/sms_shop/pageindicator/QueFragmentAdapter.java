/*
 * Pages through a message list, handing each page a QueFragment built for its index. The page
 * count starts as the list size and can be changed later through setCount.
 */
package com.lanvevio.sms_shop.pageindicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class QueFragmentAdapter extends FragmentPagerAdapter {
	protected static final String[] CONTENT = new String[] { "This", "Is", "A", "Test", };


	private int qId = 0;

	private int mCount = 0;
	private ArrayList<String> msgList = new ArrayList<String>();

	/**
	 * With this constructor mCount stays 0, so no pages show until setCount is called.
	 */
	public QueFragmentAdapter(FragmentManager fm) {
		super(fm);
	}
	
	public QueFragmentAdapter(FragmentManager fm,int msgId,ArrayList<String> messageList) {
		super(fm);
		this.qId = msgId;
		this.mCount = messageList.size();
		this.msgList = messageList;
	}
	

	@Override
	public Fragment getItem(int position) {
		return QueFragment.newInstance(position,msgList);
	}

	@Override
	public int getCount() {
		return mCount;
	}

	
	
	@Override
	public CharSequence getPageTitle(int position) {
		// Titles cycle through CONTENT by modulo, so position 5 gets CONTENT[1], "Is".
		return QueFragmentAdapter.CONTENT[position % CONTENT.length];
	}

	public void setCount(int count) {
		// Counts outside 1 to 10 leave mCount unchanged. An accepted count calls
		// notifyDataSetChanged so the pager refreshes.
		if (count > 0 && count <= 10) {
			mCount = count;
			notifyDataSetChanged();
		}
	}
}
