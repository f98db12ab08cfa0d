/*
 * Downloads the Picture SMS list on a background AsyncTask while a progress dialog that cannot be
 * cancelled is shown, then fills the grid with one inflated cell per entry. Each cell shows the
 * entry's name and loads its picture through ImageLoader, with the picture address as the view's
 * tag. Tapping a cell shares that address as plain text through a chooser. The task writes
 * pictureSMS on its worker thread, and onPostExecute reads it on the UI thread once the task ends,
 * so the grid is filled only if a response was parsed.
 */
package com.lanvevio.sms_shop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvevio.sms_shop.bean.CategoryBean;
import com.lanvevio.sms_shop.imageloader.ImageLoader;
import com.lanvevio.sms_shop.json.ClientMethod_JSON;
import com.lanvevio.sms_shop.json.SmsCatagoryJSONhandler;

/**
 * Shows the pictures of PictureSMS in a grid. Tapping one shares its address.
 */
public class PictureSMSGrid extends Activity {
	private GridLayout gridPicSMS;
	private LayoutInflater inflater;
	private CategoryBean pictureSMS;
	private ProgressDialog pd;
	ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture_sms_grid);

		pd = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
		imageLoader = new ImageLoader(this);

		gridPicSMS = (GridLayout) findViewById(R.id.gridPicSMS);
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// doInBackground never reads the string argument.
		new PictureAsync().execute("");
	}

	private class PictureAsync extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			if (!pd.isShowing()) {
				pd.setMessage("Please wait!..");
				pd.setIndeterminate(false);
				pd.setCancelable(false);
				pd.show();
			}
		}

		@Override
		protected String doInBackground(String... params) {
			ClientMethod_JSON client = new ClientMethod_JSON(WebServiceUrl.PictureSMS);
			try {
				// When Execute returns true, the toast branch runs and nothing is parsed, so
				// pictureSMS stays as it was (null on a first load) and onPostExecute draws no
				// cells.
				if (client.Execute(ClientMethod_JSON.RequestMethod.GET)) {
					// Toasts must be made on the UI thread, and doInBackground runs on a worker
					// thread.
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(PictureSMSGrid.this, "Internet Losts", Toast.LENGTH_SHORT).show();
						}
					});
				} else {
					pictureSMS = SmsCatagoryJSONhandler.getSuccess(client.getStrResponse());
				}
			} catch (Exception e) {
				// The exception is only logged, so the task still returns and onPostExecute still
				// dismisses the dialog.
				Log.v("log_tag", "Exception: " + e.getMessage());
			}
			return "";
		}

		@Override
		protected void onPostExecute(String responseResult) {
			if (pd.isShowing()) {
				pd.dismiss();
			}
			if (pictureSMS != null) {
				ListData();
			}
		}
	}

	private void ListData() {
		// Clearing first keeps a repeated call from adding a second set of cells.
		gridPicSMS.removeAllViews();
		// getCatName and getCatImage are read with the same index as getCatId, so the three lists
		// must be of equal length or get throws.
		for (int i = 0; i < pictureSMS.getCatId().size(); i++) {
			View vw = inflater.inflate(R.layout.sms_cat_item, null);

			ImageView imgPic = (ImageView) vw.findViewById(R.id.imgItem);
			ProgressBar loader = (ProgressBar) vw.findViewById(R.id.loader);
			TextView txtSMS = (TextView) vw.findViewById(R.id.txtCatSMS);
			txtSMS.setText(pictureSMS.getCatName().get(i).trim());

			String imgUrl = pictureSMS.getCatImage().get(i).trim();
			// ImageLoader sets the downloaded bitmap only while this tag still equals the address,
			// so the tag must be set before DisplayImage is called.
			imgPic.setTag(imgUrl);
			imageLoader.DisplayImage(imgUrl, PictureSMSGrid.this, imgPic, loader);

			RelativeLayout relPic = (RelativeLayout) vw.findViewById(R.id.relCatItem);
			// The cell's id carries its position into onClick. For example, the second cell gets
			// id 1 and shares getCatImage().get(1). This also replaces the layout id relCatItem on
			// the cell.
			relPic.setId(i);
			relPic.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("text/plain");
					share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					share.putExtra(Intent.EXTRA_TEXT, pictureSMS.getCatImage().get(v.getId()).trim());
					// The share intent travels inside the chooser as EXTRA_INTENT, which is where
					// HomeTest reads it.
					startActivity(Intent.createChooser(share, "Share via..."));
				}
			});
			gridPicSMS.addView(vw);
		}
	}
}
