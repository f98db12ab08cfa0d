/*
 * Activity that loads the messages of one category from a web service, lists them, and opens
 * MessageDisplay when a row is tapped. onCreate sets up ads like the other screens, reads the
 * category title and id from the Intent, and starts MsgListAsync. The task shows a progress
 * dialog, fetches WebServiceUrl.MsgListing plus the category id off the UI thread, and parses the
 * reply into msgList. onPostExecute hides the dialog and, if msgList was filled, ListData inflates
 * one row per message. Each row hands the whole list and its own index to MessageDisplay.
 */
package com.lanvevio.sms_shop;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvevio.sms_shop.bean.CategoryBean;
import com.lanvevio.sms_shop.json.ClientMethod_JSON;
import com.lanvevio.sms_shop.json.MessageListJSONhandler;

import java.util.ArrayList;

public class MessageList extends Advertise{
	private LayoutInflater inflater;
	private LinearLayout linMsgList;
	private ProgressDialog pd;
	/**
	 * Set on the background thread and read in onPostExecute. It stays null when the request
	 * reports failure or throws, which leaves the screen without rows.
	 */
	private ArrayList<String> msgList;
	private String msgType="",CatId="";
	private CommonFun cFun;
	private CategoryBean categorySMS;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_list);
		
		// Created here, but shown only in onPreExecute and dismissed in onPostExecute.
		pd=new ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT);
		
		cFun=new CommonFun(this);
        
        if(cFun.isOnline())
		{
            if(CommonFun.AdDisplay.equalsIgnoreCase("admob") ){
            	ShowAdmobBanner("YOUR_BANNER_AD_UNIT_ID");
	        	 if(SplashScreen.ShowAd.equalsIgnoreCase("YES")){
					ShowAdmobInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID");
	        	 }
            }else if(CommonFun.AdDisplay.equalsIgnoreCase("revmob") ){
            	if(SplashScreen.ShowAd.equalsIgnoreCase("YES")){
            		RevmobFullScreen();
        	    }
                ShowRevmobBanner();
            }else{
            	RevmobFullScreen();
        	    ShowRevmobBanner();
            }
		}
		
		msgType=getIntent().getStringExtra("MessageType");
		linMsgList=(LinearLayout)findViewById(R.id.linMsgList);
		inflater=(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		TextView txtMsgType=(TextView)findViewById(R.id.txtMsgType);
		txtMsgType.setText(msgType);
		
		// Category id that the task appends to the listing URL.
		CatId=getIntent().getStringExtra("MessageId");
		
		new MsgListAsync().execute("");
	}

	
	private void ListData(){
		for(int i=0;i<msgList.size();i++){
			// Inflated with no parent, so the layout_ attributes on the row's root are not
			// applied.
			View customView=inflater.inflate(R.layout.msg_cat_item, null);
			TextView txtMsgItem=(TextView)customView.findViewById(R.id.txtMsgItem);
			txtMsgItem.setText(msgList.get(i));
			RelativeLayout relCatItem=(RelativeLayout)customView.findViewById(R.id.relCatItem);
			// the row index is stored as the view id and passed on as the message position
			relCatItem.setId(i);
			relCatItem.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Intent intent=new Intent(MessageList.this,MessageDisplay.class);
					intent.putExtra("MsgType", msgType);
					intent.putStringArrayListExtra("Messages", msgList);
					intent.putExtra("MsgId", v.getId());
					startActivity(intent);
				}
			});
			linMsgList.addView(customView);
		}
	}
	
	private class MsgListAsync extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... urls) { 
		StringBuffer response = new StringBuffer();
		ClientMethod_JSON client = new ClientMethod_JSON(WebServiceUrl.MsgListing+CatId);
		try {
			// A true result from Execute is treated as a lost connection: a toast is posted and
			// msgList is left as it was.
			if(client.Execute(ClientMethod_JSON.RequestMethod.GET)){
				removeDialog(0);
				runOnUiThread(new Runnable() {
			        public void run() {
			                Toast.makeText(MessageList.this, "Internet Losts",Toast.LENGTH_SHORT).show();
			        }
			   });
			return "";
			}
			response = new StringBuffer(client.getStrResponse());
			 // Parsing happens here in the background, so onPostExecute only has to build views.
			 msgList = MessageListJSONhandler.getSuccess(response.toString());
            
		}catch (Exception e) {
					Log.v("log_tag", "Exception: "+ e.getMessage());
		 
			   // Toasts must be shown on the UI thread, so the exception message is posted there
			   // from the worker.
			   runOnUiThread(new Runnable() {
			        public void run() {
			                Toast.makeText(MessageList.this, e.getMessage(),Toast.LENGTH_SHORT).show();
			        }
			   });
			   return "";
		   } 
		
		Log.v("log_tag", "RESPONSE: "+ response);
				return "Executed";
		}
		
		protected void onPostExecute(String result) {
			
			// Runs on the UI thread whatever result string the task returned, so the progress
			// dialog is closed in every outcome.
			if(pd.isShowing()){
				pd.dismiss();
			}
		
			if(msgList!=null){
				ListData();
			}
		}
		
		protected void onPreExecute() {
	    	// The isShowing check keeps show from being called twice on the same dialog.
	    	if(!pd.isShowing()){
	    		pd.setMessage("Please wait!..");
		        pd.setIndeterminate(false);
		        pd.setCancelable(false);
		        pd.show();
	    	}
	    }
	}
}
