/*
 * Shows one message from a shared list as a scrollable page in a custom font. newInstance supplies
 * the page index and the list, onSaveInstanceState writes both to the bundle, and onCreate reads
 * them back when the framework recreates the fragment.
 */
package com.lanvevio.sms_shop.pageindicator;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanvevio.sms_shop.R;

import java.util.ArrayList;

public class QueFragment extends Fragment {
	/**
	 * Index into msgList of the message this page shows.
	 */
	private int positionStage = 0;
	ArrayList<String> msgList;
	private static final String KEY_CONTENT = "TestFragment:Content";
	private static final String KEY_POSITION = "TestFragment:Position";
	private static final String KEY_MESSAGES = "TestFragment:Messages";
	/**
	 * Position and list are set directly on fields. onSaveInstanceState stores them with mContent,
	 * so a fragment that the framework restores gets them back in onCreate.
	 */
	public static QueFragment newInstance(int position,ArrayList<String> messages) {
		
		QueFragment fragment = new QueFragment();
		fragment.positionStage = position;
		fragment.msgList = messages;
		return fragment;
	}

	/**
	 * Its value is never displayed; it only makes KEY_CONTENT present in saved state.
	 */
	private String mContent = "???";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// KEY_CONTENT is always written on save, so its presence marks a restorable bundle. A
		// fragment rebuilt by the framework through the no-arg constructor would otherwise have a
		// null msgList and position 0.
		if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_CONTENT)) {
			mContent = savedInstanceState.getString(KEY_CONTENT);
			positionStage = savedInstanceState.getInt(KEY_POSITION);
			msgList = savedInstanceState.getStringArrayList(KEY_MESSAGES);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		   ScrollView scroll = new ScrollView(getActivity());
	        scroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	        scroll.setFadingEdgeLength(0);

	        LinearLayout layout = new LinearLayout(getActivity());
	        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	        layout.setGravity(Gravity.LEFT);
	        layout.setOrientation(LinearLayout.VERTICAL);
	     
	        // Passing false for attachToRoot lets this view be added to the fragment's own layout
	        // instead of the container.
	        View v = inflater.inflate(R.layout.que_display_item, container,false);
	     
	        TextView txtMsg = (TextView)v.findViewById(R.id.txtAns);
	        // The typeface is loaded from assets again each time the view is created.
	        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/chltboia.TTF");
			txtMsg.setTypeface(tf, Typeface.NORMAL);
	        // positionStage must be a valid index into msgList, or get throws.
	        txtMsg.setText(msgList.get(positionStage));
	        layout.addView(v);
	        scroll.addView(layout);
 
		return scroll;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(KEY_CONTENT, mContent);
		outState.putInt(KEY_POSITION, positionStage);
		outState.putStringArrayList(KEY_MESSAGES, msgList);
	}
}
