/*
 * Lists SMS categories fetched from WebServiceUrl.SMSCatagory and opens MessageList for the one
 * tapped. onCreate first picks ads from the static CommonFun.AdDisplay and SplashScreen.ShowAd,
 * which the splash screen sets, and then starts SmsCatAsync. That task shows a non-cancelable
 * progress dialog and parses the categories into categorySMS on a background thread. Back on the
 * UI thread, it dismisses the dialog and calls ListData to build one row per category.
 */
package com.lanvevio.sms_shop;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvevio.sms_shop.bean.CategoryBean;
import com.lanvevio.sms_shop.imageloader.ImageLoader;
import com.lanvevio.sms_shop.json.ClientMethod_JSON;
import com.lanvevio.sms_shop.json.SmsCatagoryJSONhandler;

public class SMSCategory extends Advertise {
	private LinearLayout linCategory;
	private LayoutInflater inflater;
	private CategoryBean categorySMS;
	private ProgressDialog pd;
	private CommonFun cFun;
	ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_category);

		pd = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
		imageLoader = new ImageLoader(this);
		cFun = new CommonFun(SMSCategory.this);

		// Ads load only when online. Example: AdDisplay "admob" with ShowAd "YES" gives a banner
		// and an interstitial; "revmob" with "NO" gives only the Revmob banner; any other value
		// gives both Revmob ads whatever ShowAd holds.
		if (cFun.isOnline()) {
			if (CommonFun.AdDisplay.equalsIgnoreCase("admob")) {
				ShowAdmobBanner("ca-app-pub-0000000000000000/1111111111");
				if(SplashScreen.ShowAd.equalsIgnoreCase("YES")){
					ShowAdmobInterstitial("ca-app-pub-0000000000000000/2222222222");
				}
			}else if (CommonFun.AdDisplay.equalsIgnoreCase("revmob")) {
				if(SplashScreen.ShowAd.equalsIgnoreCase("YES")){
					RevmobFullScreen();
				}
				ShowRevmobBanner();
			}else{
				RevmobFullScreen();
				ShowRevmobBanner();
			}
		}

		linCategory = (LinearLayout) findViewById(R.id.linCategory);
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		new SmsCatAsync().execute("");
	}

	private class SmsCatAsync extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			// The check keeps show() from being called on a dialog that is already on screen.
			if (!pd.isShowing()) {
				pd.setMessage("Please wait!..");
				pd.setIndeterminate(false);
				pd.setCancelable(false);
				pd.show();
			}
		}

		@Override
		protected String doInBackground(String... params) {
			String status = "";
			ClientMethod_JSON client = new ClientMethod_JSON(WebServiceUrl.SMSCatagory);
			try {
				// When Execute returns true, only a toast is posted and categorySMS keeps its
				// previous value; the response is parsed only on the false branch.
				if (client.Execute(ClientMethod_JSON.RequestMethod.GET)) {
					removeDialog(0);
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(SMSCategory.this,"Internet Losts", Toast.LENGTH_SHORT).show();
						}
					});
				} else {
					String jResponse = "";
					jResponse = client.getStrResponse();
					categorySMS = SmsCatagoryJSONhandler.getSuccess(jResponse);
					status = "Executed";
				}
			} catch (Exception e) {
				Log.v("log_tag", "Exception: " + e.getMessage());
				// Toasts are posted through runOnUiThread because this code runs on the AsyncTask
				// worker thread.
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(SMSCategory.this, e.getMessage(),Toast.LENGTH_SHORT).show();
					}
				});
			}
			// onPostExecute ignores this status and goes by categorySMS alone.
			return status;
		}

		@Override
		protected void onPostExecute(String responseResult) {
			if (pd.isShowing()) {
				pd.dismiss();
			}
			// categorySMS stays null after a failed first load, so ListData is skipped and the
			// list remains empty.
			if (categorySMS != null) {
				ListData();
			}
		}

	}

	private void ListData() {
		linCategory.removeAllViews();
		// The row count comes from getCatId(); getCatName() and getCatImage() are read at the same
		// index and must be at least as long.
		for (int i = 0; i < categorySMS.getCatId().size(); i++) {
			View vw = inflater.inflate(R.layout.sms_cat_item, null);

			ImageView imgCat = (ImageView) vw.findViewById(R.id.imgItem);
			ProgressBar loader = (ProgressBar) vw.findViewById(R.id.loader);
			TextView txtSMS = (TextView) vw.findViewById(R.id.txtCatSMS);
			txtSMS.setText(categorySMS.getCatName().get(i).trim());

			String imgUrl = categorySMS.getCatImage().get(i).trim();
			if (imgUrl.length() > 0) {
				imgCat.setTag(imgUrl);
				imageLoader.DisplayImage(imgUrl, SMSCategory.this,imgCat , loader);
			} else {
				imgCat.setImageResource(R.drawable.icon_mail);
				loader.setVisibility(View.GONE);
			}

			RelativeLayout relCat = (RelativeLayout) vw.findViewById(R.id.relCatItem);
			// The row's view id doubles as the category index, so the shared click handler can
			// look up the name and id from v.getId().
			relCat.setId(i);
			relCat.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {

					Intent intent = new Intent(SMSCategory.this, MessageList.class);
					// MessageList receives the untrimmed category name as MessageType and the
					// matching id as MessageId.
					intent.putExtra("MessageType", categorySMS.getCatName().get(v.getId()));
					intent.putExtra("MessageId", categorySMS.getCatId().get(v.getId()));
					startActivity(intent);
				}
			});
			linCategory.addView(vw);
		}
	}

}
