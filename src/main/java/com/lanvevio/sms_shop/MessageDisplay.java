/*
 * Screen that shows one message from a list passed in the starting Intent. The user can page
 * through the list in a ViewPager with a circle indicator, and can copy or share the current
 * message. onCreate places ads according to CommonFun.AdDisplay, reads the messages and start
 * index, wires five buttons to onClick and builds the pager. The page-change listener keeps
 * TextMessage, mId, id and the counter text in step with the pager, and onClick reads those fields
 * to move, copy or share. When the device is online, copy and share may first trigger an
 * interstitial or RevMob fullscreen ad.
 */
package com.lanvevio.sms_shop;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvevio.sms_shop.pageindicator.CirclePageIndicator;
import com.lanvevio.sms_shop.pageindicator.PageIndicator;
import com.lanvevio.sms_shop.pageindicator.QueFragmentAdapter;

import java.util.ArrayList;
import java.util.Random;

public class MessageDisplay extends AdvertiseFragment implements View.OnClickListener{
	/**
	 * Index of the message to open, taken from the MsgId extra; the random button also overwrites
	 * it.
	 */
	private int MsgId=0;
	private CommonFun cFun;
	/**
	 * One-based number of the page last reported by the page listener; the forward and back
	 * buttons test it before moving.
	 */
	int mId=0;
	private ArrayList<String> Messages;
	private TextView txtMsgCount;
	/**
	 * Text that copy and share act on. It starts as the message at MsgId and then follows the
	 * selected page.
	 */
	private String TextMessage="";
	PageIndicator mIndicator;
    /**
     * Zero-based index of the last selected page, used to read the message text.
     */
    int id;
    ViewPager mPager;
	QueFragmentAdapter mAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_display);
		
		cFun=new CommonFun(this);
        
        // Ads are set up only when a network is available; with no connection the screen still
        // shows the messages.
        if(cFun.isOnline())
		{
            if(CommonFun.AdDisplay.equalsIgnoreCase("admob") ){
            	ShowAdmobBanner("YOUR_BANNER_AD_UNIT_ID");
	        	 // SplashScreen.ShowAd gates only the interstitial; the banner is placed either
	        	 // way.
	        	 if(SplashScreen.ShowAd.equalsIgnoreCase("YES")){
					ShowAdmobInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID");
	        	 }
            }else if(CommonFun.AdDisplay.equalsIgnoreCase("revmob") ){
            	if(SplashScreen.ShowAd.equalsIgnoreCase("YES")){
            		RevmobFullScreen();
        	    }
                ShowRevmobBanner();
            }else{
            	// Any provider value other than admob or revmob shows both RevMob ads without
            	// checking ShowAd.
            	RevmobFullScreen();
        	    ShowRevmobBanner();
            }
		}
		
		TextView txtMsgType=(TextView)findViewById(R.id.txtMsgType);
		txtMsgType.setText(getIntent().getStringExtra("MsgType"));
		
		// The list and index come from the Intent built by MessageList. MsgId must be a valid
		// index into Messages, because get is called with it straight away.
		Messages=getIntent().getStringArrayListExtra("Messages");
		MsgId=getIntent().getIntExtra("MsgId", 0);
		
		TextMessage=Messages.get(MsgId);
		
		txtMsgCount=(TextView)findViewById(R.id.txtMsgCount);
		// The counter is one-based: MsgId 0 in a list of 12 shows 1/12.
		txtMsgCount.setText((MsgId+1)+"/"+Messages.size());
		
		Button btnForward=(Button)findViewById(R.id.btnForward);
		btnForward.setOnClickListener(this);
        
        Button btnPrev=(Button)findViewById(R.id.btnPrev);
        btnPrev.setOnClickListener(this);
        
        Button btnSend=(Button)findViewById(R.id.btnSend);
        btnSend.setOnClickListener(this);
        
        Button btnRandom=(Button)findViewById(R.id.btnRandom);
        btnRandom.setOnClickListener(this);
        
        Button btnCopy=(Button)findViewById(R.id.btnCopy);
        btnCopy.setOnClickListener(this);
		
		 mAdapter=new QueFragmentAdapter(getSupportFragmentManager(), MsgId,Messages);
	        
	        
	      
	        mPager=(ViewPager)findViewById(R.id.pager);
	        mPager.setAdapter(mAdapter);

	        //Bind the circle indicator to the pager
	        mIndicator =(CirclePageIndicator)findViewById(R.id.indicator);
	        mIndicator.setViewPager(mPager);
	        
	        // The indicator passes pager page changes to this listener. mId and id change only
	        // here; it is set before the pager moves to MsgId, so they follow the starting message
	        // (at MsgId 0 the pager does not move, and both stay 0).
	        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				
				@Override
				public void onPageSelected(int position) {
					// Position 3 gives mId 4 and a counter of 4/N, matching the one-based counter
					// set in onCreate.
					mId=position+1;
					txtMsgCount.setText(mId+"/"+Messages.size());
					id=position;
					TextMessage=Messages.get(id);
				}
				
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
					
				}
				
				@Override
				public void onPageScrollStateChanged(int arg0) {
					
				}
			});
	        mIndicator.setCurrentItem(MsgId);
	        
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnForward:
			
				// Because mId is one-based, a move is allowed while mId is below the count.
				// ViewPager clamps any target past the last page.
				if(mId<Messages.size()){
				mPager.setCurrentItem(mPager.getCurrentItem() +1);
				// Reads the message at id, the index the page listener last recorded.
				TextMessage=Messages.get(id);
				}
			
			break;
		case R.id.btnPrev:
			
			// mId must be above 1, so this does nothing on the first message.
			if(mId >1){
			mPager.setCurrentItem(mPager.getCurrentItem() -1);
			TextMessage=Messages.get(id);
			}
			break;
		case R.id.btnRandom:
			// Picks an index from 0 to size minus 1 inclusive; for 12 messages that is 0 through
			// 11.
			MsgId = randInt(0, Messages.size()-1);
			mPager.setCurrentItem(MsgId);
			// The counter is written from the pick directly here, rather than left to the page
			// listener.
			txtMsgCount.setText((MsgId+1)+"/"+Messages.size());
			break;
		case R.id.btnCopy:
			// Copy may show an ad first, under the same provider and ShowAd rules as onCreate, but
			// never adds a banner.
			if(cFun.isOnline())
			{
	            if(CommonFun.AdDisplay.equalsIgnoreCase("admob") ){
	            	if(SplashScreen.ShowAd.equalsIgnoreCase("YES")){
	            	ShowAdmobInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID");
	            	}
	            }else if(CommonFun.AdDisplay.equalsIgnoreCase("revmob") ){
	            	if(SplashScreen.ShowAd.equalsIgnoreCase("YES")){
	            	RevmobFullScreen();
	            	}
	            }else{
	            	RevmobFullScreen();
	            }
			}
			  ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
	          // The clip label is fixed; only TextMessage goes onto the clipboard.
	          ClipData clip = ClipData.newPlainText("label", TextMessage);
	          clipboard.setPrimaryClip(clip);
	          // onClick runs on the UI thread, so runOnUiThread shows the toast at once, before
	          // the dialog below.
	          runOnUiThread(new Runnable() {
	    	    public void run() {
	    	    	Toast.makeText(MessageDisplay.this,  "This text has been copied to clipboard. ", Toast.LENGTH_SHORT).show();
	    	    }
	    	  });
	          ShowDialog();
			break;
		case R.id.btnSend:
			if(cFun.isOnline())
			{
	            if(CommonFun.AdDisplay.equalsIgnoreCase("admob") ){
	            	if(SplashScreen.ShowAd.equalsIgnoreCase("YES")){
	            	ShowAdmobInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID");
	            	}
	            }else if(CommonFun.AdDisplay.equalsIgnoreCase("revmob") ){
	            	if(SplashScreen.ShowAd.equalsIgnoreCase("YES")){
	            	RevmobFullScreen();
	            	}
	            }else{
	            	RevmobFullScreen();
	            }
			}
			// Shares through a chooser as plain text, with the current message trimmed of leading
			// and trailing whitespace.
			final Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("text/plain");
            // Marks the chosen target activity to be cleared from this task when the task is
            // reset.
            share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            share.putExtra(android.content.Intent.EXTRA_TEXT, TextMessage.trim());
            startActivity(Intent.createChooser(share, "Share via..."));
			break;
		default:
			break;
		}
	}
	
	/**
	 * For min 0 and max 4 this calls nextInt(5) and returns 0 to 4. An empty message list gives
	 * max -1 and a bound of 0, which nextInt rejects.
	 */
	public static int randInt(int min, int max) {
	    // NOTE: Usually this should be a field rather than a method
	    // variable so that it is not re-seeded every call.
	    Random rand = new Random();

	    // nextInt is normally exclusive of the top value,
	    // so add 1 to make it inclusive
	    int randomNum = rand.nextInt((max - min) + 1) + min;

	    return randomNum;
	}
	
	private void ShowDialog(){
		
		// A plain notice shown after a copy. It cannot be dismissed with back or an outside touch,
		// and OK only closes it.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
		alertDialogBuilder.setTitle("Message copied");
		alertDialogBuilder
		.setMessage("This Message has been copied to clipboard.\nPlease use Long Press to paste it any where you want.\nExample:Go to your facebook wall LongPress to paste this message in your wall and share it.")
		.setCancelable(false)
		.setPositiveButton("OK",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				
				
			}
			  });
			 
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
	}
}
