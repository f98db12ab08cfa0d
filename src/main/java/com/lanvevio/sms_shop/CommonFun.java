/*
 * Shared helpers that check storage and network state and tell the user when no connection is
 * available. The two constructors fill different fields. The Activity constructor sets the static
 * mActivity that isOnline and showInternetDialog use, while the Context constructor only stores
 * mContext. Those two methods therefore need an Activity-built instance to have been created
 * first.
 */
package com.lanvevio.sms_shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

public class CommonFun  {
	/**
	 * Ad provider name that the screens compare case-insensitively with admob and revmob. Any
	 * other value, including this empty default, makes them use RevMob ads.
	 */
	public static String AdDisplay="";
	public static Activity mActivity;
	Context mContext;
	public CommonFun(Context mContext){
		this.mContext=mContext;
	}
	public CommonFun(Activity mActivity){
		CommonFun.mActivity=mActivity;
	}
	public static boolean checkExternalStorage() {
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			return false;
		}
		return false;
	}
	
	public boolean isOnline() {
	    ConnectivityManager cm =
	        (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    // A network that is still connecting also counts as online; having no active network
	    // counts as offline.
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	}
	
	public void showInternetDialog(){
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity,AlertDialog.THEME_HOLO_DARK);
  		alertDialogBuilder.setTitle("Internet Access Error");
  		alertDialogBuilder.setIcon(R.drawable.ic_launcher);
  		
  		alertDialogBuilder
  		.setMessage("Internet access is currently not available in your device. Please connect your phone with internet and try again.")
  		.setCancelable(false)
  		.setPositiveButton("OK",new DialogInterface.OnClickListener() {
  			public void onClick(DialogInterface dialog,int id) {
  				
  				// Pressing OK closes the whole activity, not just the dialog.
  				mActivity.finish();
  				
  			}
  		  });
  		AlertDialog alertDialog = alertDialogBuilder.create();
  		alertDialog.show();
	}

	
}
