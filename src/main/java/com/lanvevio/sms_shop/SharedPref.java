/*
 * Wraps one private SharedPreferences file named after the app's package. It reads strings with an
 * empty default.
 */
package com.lanvevio.sms_shop;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps string settings, such as NeverPopUp, in the app's SharedPreferences.
 */
public class SharedPref {
	private SharedPreferences pref;

	public SharedPref(Context mContext) {
		pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
	}

	// Gives "" where nothing is saved under the key
	public String getStringPref(String key) {
		return pref.getString(key, "");
	}

	public void saveStringPref(String key, String value) {
		// commit writes synchronously, so a read made right after, even through a new SharedPref,
		// sees the value.
		pref.edit().putString(key, value).commit();
	}
}
