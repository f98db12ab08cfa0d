/*
 * Gives an ImageView the bitmap for an address. A hit in the memory cache is shown at once.
 * Otherwise a new thread downloads and decodes the image, caches it, and applies it on the UI
 * thread. The caller must tag the view with the same address first, because the bitmap is applied
 * only while the tag still matches.
 */
package com.lanvevio.sms_shop.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads images from their address off the UI thread and keeps each loaded one in memory.
 */
public class ImageLoader {
	/**
	 * Worker threads put entries and the UI thread gets them, so the map is synchronized.
	 */
	private Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());

	/**
	 * The context is not kept.
	 */
	public ImageLoader(Context context) {
	}

	/**
	 * The image is set only while the view's tag still holds url, so a reused view keeps the
	 * image of its latest address. The progress bar is hidden once loading ends.
	 */
	public void DisplayImage(final String url, final Activity activity, final ImageView imageView, final ProgressBar loader) {
		Bitmap cached = memoryCache.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			loader.setVisibility(View.GONE);
			return;
		}
		// One thread is started per call, so two calls for the same uncached address both download
		// it.
		new Thread(new Runnable() {
			public void run() {
				Bitmap bitmap = null;
				try {
					InputStream is = new URL(url).openStream();
					bitmap = BitmapFactory.decodeStream(is);
					is.close();
				} catch (Exception e) {
					Log.v("log_tag", "Exception: " + e.getMessage());
				}
				// A failed download or decode is not cached, so the next call for that address
				// tries again.
				if (bitmap != null) {
					memoryCache.put(url, bitmap);
				}
				final Bitmap loaded = bitmap;
				activity.runOnUiThread(new Runnable() {
					public void run() {
						if (loaded != null && url.equals(imageView.getTag())) {
							imageView.setImageBitmap(loaded);
						}
						// The progress bar is hidden even when loading failed, and the view then
						// keeps whatever it showed before.
						loader.setVisibility(View.GONE);
					}
				});
			}
		}).start();
	}
}
