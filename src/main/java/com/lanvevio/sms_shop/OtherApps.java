/*
 * Shows a home screen with links to the SMS category list and the picture SMS grid, plus a list of
 * other apps built from the static SplashScreen.AppCall, which is filled in before this activity
 * starts. ListData turns each entry into a row and skips the entry whose URL is this app's own
 * store page. It keeps the remaining URLs in AppUrlList so that a row click can open them.
 * Pressing back shows a rate dialog unless the "NeverPopUp" preference holds "true"; in that case
 * the activity simply finishes.
 */
package com.lanvevio.sms_shop;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvevio.sms_shop.imageloader.ImageLoader;

import java.util.ArrayList;

public class OtherApps extends Activity {
	private LinearLayout linCategory;
	private LayoutInflater inflater;
	private ProgressDialog pd;
	ImageLoader imageLoader;
	private SharedPref sPref;
	private CheckBox chkNever;
	/**
	 * Store URLs of the listed rows, in display order; each row's view id is its index into this
	 * list.
	 */
	private ArrayList<String> AppUrlList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_apps);

		sPref = new SharedPref(this);
		imageLoader=new ImageLoader(this);

		linCategory = (LinearLayout) findViewById(R.id.linCategory);

		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		
		LinearLayout btnSMS = (LinearLayout) findViewById(R.id.linSMS);
		btnSMS.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(OtherApps.this,SMSCategory.class);
				startActivity(intent);
			}
		});
		
		LinearLayout linPicSMS = (LinearLayout) findViewById(R.id.linPicSMS);
		linPicSMS.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(OtherApps.this,PictureSMSGrid.class);
				startActivity(intent);
			}
		});
		
		Button btnOther = (Button) findViewById(R.id.btnOther);
		btnOther.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				
			}
		});
		// AppCall is null when the splash requests produced nothing, and the app list is then left
		// empty.
		if (SplashScreen.AppCall != null) {
			ListData();
		}
	}

	private void ListData() {
		linCategory.removeAllViews();
		// Rebuilt on every call so that its indexes line up with the freshly added rows.
		AppUrlList=new ArrayList<String>();
		// The count comes from getCatId(), but getCatName() and getCatImage() are read at the same
		// index, so those lists must be at least as long.
		for (int i = 0; i < SplashScreen.AppCall.getCatId().size(); i++) {
			// Each entry has the form "name~url"
			String[] str_array = SplashScreen.AppCall.getCatName().get(i).trim().split("~");
			String AppName=str_array[0];	
			String AppUrl=str_array[1];	
			// The entry URL is compared with this, ignoring case; an equal entry gets no row and
			// no index in AppUrlList.
			String CurrentApp= "https://play.google.com/store/apps/details?id="+getPackageName();
			if(!AppUrl.equalsIgnoreCase(CurrentApp)){
				AppUrlList.add(AppUrl);
				View vw = inflater.inflate(R.layout.otherapps_item, null);
	
				ImageView imgCat = (ImageView) vw.findViewById(R.id.imgItem);
				ProgressBar loader = (ProgressBar) vw.findViewById(R.id.loader);
	
				TextView txtSMS = (TextView) vw.findViewById(R.id.txtCatSMS);
				txtSMS.setText(AppName.trim());
	
				String imgUrl = SplashScreen.AppCall.getCatImage().get(i).trim();
				// An empty image field falls back to the bundled mail icon and hides the row's
				// spinner instead of starting a load.
				if (imgUrl.length() > 0) {
					imgCat.setTag(imgUrl);
					imageLoader.DisplayImage(imgUrl, OtherApps.this,imgCat , loader);
				} else {
					imgCat.setImageResource(R.drawable.icon_mail);
					loader.setVisibility(View.GONE);
				}
	
				RelativeLayout relCat = (RelativeLayout) vw.findViewById(R.id.relCatItem);
				// The id is the index into AppUrlList, which skips the current app
				relCat.setId(AppUrlList.size() - 1);
				relCat.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Example: if entries 0 and 2 are other apps and entry 1 is this app, the
						// rows get ids 0 and 1, and AppUrlList holds the URLs of entries 0 and 2.
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(AppUrlList.get(v.getId()))));
					}
				});
				linCategory.addView(vw);
			}
		}
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event of a press is handled here; key repeats go straight to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			
			// Returning true below consumes the back press so the dialog stays up; with the
			// preference set, finish() runs and super still receives the event.
			if (!sPref.getStringPref("NeverPopUp").equals("true")) {

				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.rate_me);

				Button btnRateNow = (Button) dialog.findViewById(R.id.btnRateNow);
				btnRateNow.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {

						dialog.dismiss();
						
						try {
							// The market: scheme opens the store app; when no activity handles it,
							// ActivityNotFoundException is caught and the web page is opened
							// instead. Only the dialog is dismissed, and the activity stays open.
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ getPackageName())));
						} catch (ActivityNotFoundException anfe) {
							startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+ getPackageName())));
						}
					}
				});

				Button btnRateLater = (Button) dialog.findViewById(R.id.btnRateLater);
				btnRateLater.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// Rate-later closes both the dialog and this screen, which completes the
						// back press.
						finish();
					}
				});

				chkNever = (CheckBox) dialog.findViewById(R.id.chkNever);
				chkNever.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						CheckBox chk = (CheckBox) v;
						// Unchecking writes an empty string, which is not "true", so the dialog
						// appears again on the next back press.
						if (chk.isChecked()) {
							sPref.saveStringPref("NeverPopUp", "true");
						} else {
							sPref.saveStringPref("NeverPopUp", "");
						}
					}
				});
				dialog.show();
				return true;
			} else {
				this.finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
