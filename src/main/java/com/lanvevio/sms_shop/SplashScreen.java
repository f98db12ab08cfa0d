/*
 * Chains the startup requests and then hands off to OtherApps. When online, SmsCatAsync fetches
 * WebServiceUrl.RedirectApp into the static AppCall, and its onPostExecute starts AdDisplayAsync.
 * AdDisplayAsync fetches WebServiceUrl.AdDisplay into AppCall again and sets the ad choice for
 * this package; ListData then opens OtherApps and finishes this activity. When offline, a thread
 * waits about three seconds and then shows the internet dialog instead of moving on.
 */
package com.lanvevio.sms_shop;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.lanvevio.sms_shop.bean.AppRedirect;
import com.lanvevio.sms_shop.json.AppRedirectJSONhandler;
import com.lanvevio.sms_shop.json.ClientMethod_JSON;

public class SplashScreen extends Advertise {

	private CommonFun cFun;
	/**
	 * The offline wait loop keeps counting only while this is true.
	 */
	protected boolean _active = true;
	/**
	 * Offline wait in milliseconds, counted in 100 ms steps, so 3000 means 30 sleeps.
	 */
	protected int _splashTime = 3000;
	/**
	 * Shared with OtherApps, which reads it after this activity finishes; each successful parse
	 * replaces it, so it ends up holding the getAdDisplay result once the second request succeeds.
	 */
	public static AppRedirect AppCall;
	/**
	 * Read by SMSCategory to decide on full-screen ads; stays "NO" unless an ad entry matches this
	 * package.
	 */
	public static String ShowAd="NO";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);

		cFun = new CommonFun(SplashScreen.this);
		if (cFun.isOnline()) {
			new SmsCatAsync().execute("");
		} else {
			Thread splashTread = new Thread() {
				@Override
				public void run() {
					try {
						int waited = 0;
						while (_active && (waited < _splashTime)) {
							sleep(100);
							if (_active) {
								waited += 100;
							}
						}
					} catch (InterruptedException e) {
						
					} finally {
						// Placed in finally so the dialog is shown even if the sleep is
						// interrupted; runOnUiThread is needed because this is a plain thread.
						runOnUiThread(new Runnable() {
							public void run() {
								cFun.showInternetDialog();
							}
						});
					}
				}
			};
			splashTread.start();
		}
	}

	private class SmsCatAsync extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... params) {
			String status = "";
			ClientMethod_JSON client = new ClientMethod_JSON(WebServiceUrl.RedirectApp);
			try {
				if (client.Execute(ClientMethod_JSON.RequestMethod.GET)) {
					removeDialog(0);
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(SplashScreen.this,"Internet Losts", Toast.LENGTH_SHORT).show();
						}
					});
				} else {
					String jResponse = "";
					jResponse = client.getStrResponse();
					AppCall = AppRedirectJSONhandler.getSuccess(jResponse);
					Log.v("log_tag", "RESPONSE: " + jResponse);
					status = "Executed";
				}
			} catch (Exception e) {
				Log.v("log_tag", "Exception: " + e.getMessage());
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(SplashScreen.this, e.getMessage(),Toast.LENGTH_SHORT).show();
					}
				});
			}
			return status;
		}

		@Override
		protected void onPostExecute(String responseResult) {
			// The second request starts only after the first one ends, whatever its outcome, so
			// AdDisplayAsync always follows.
			new AdDisplayAsync().execute("");
		}
	}
	
	
	
	private class AdDisplayAsync extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... params) {
			String status = "";
			ClientMethod_JSON client = new ClientMethod_JSON(WebServiceUrl.AdDisplay);
			try {
				if (client.Execute(ClientMethod_JSON.RequestMethod.GET)) {
					removeDialog(0);
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(SplashScreen.this,"Internet Losts", Toast.LENGTH_SHORT).show();
						}
					});
				} else {
					String jResponse = "";
					jResponse = client.getStrResponse();
					// Replaces the app list from the first request; if this request fails or
					// throws, AppCall keeps the earlier value.
					AppCall = AppRedirectJSONhandler.getAdDisplay(jResponse);
					Log.v("log_tag", "RESPONSE: " + jResponse);
					status = "Executed";
				}
			} catch (Exception e) {
				Log.v("log_tag", "Exception: " + e.getMessage());
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(SplashScreen.this, e.getMessage(),Toast.LENGTH_SHORT).show();
					}
				});
			}
			return status;
		}

		@Override
		protected void onPostExecute(String responseResult) {
			// AppCall stays null while no request has succeeded; the home screen then opens anyway.
			if (AppCall != null) {
				for (int i = 0; i < AppCall.getAdName().size(); i++) {
					// Each entry has the form "adNetwork~packageName~showAd"
					String[] str_array = AppCall.getAdName().get(i).trim().split("~");
					// Each entry needs at least three '~'-separated parts. The first entry with a
					// matching package wins; if none matches, the AdDisplay and ShowAd defaults
					// stay.
					String packageName=str_array[1];
					if(packageName.equals(getPackageName())){
						CommonFun.AdDisplay=str_array[0];
						SplashScreen.ShowAd=str_array[2];
						break;
					}
				}
			}
			// Runs whether or not any request succeeded, so OtherApps opens even when there is no
			// data.
			ListData();
		}
	}

	private void ListData() {
		Intent intent=new Intent(SplashScreen.this,OtherApps.class);
		startActivity(intent);
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// At or below API level Donut the framework does not call onBackPressed, so the back key
		// is routed to it here.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.DONUT) {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				SplashScreen.this.onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// Finishes this activity without cancelling the running tasks or the wait thread.
		this.finish();
	}
}
