package com.lanvevio.sms_shop.json;

import com.lanvevio.sms_shop.bean.AppRedirect;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class name: AppRedirectJSONhandler
 * The purpose of this class is to read JSON object and set the response value
 * into bean class.
 */

public class AppRedirectJSONhandler {
	/**
	 * Shared by both methods: getAdDisplay adds to whatever getSuccess last built. It is null
	 * until getSuccess has run once.
	 */
	private static AppRedirect res;

	// This method read the response value for json passed and set into bean class
	public static AppRedirect getSuccess(String strValue) {
		// A fresh bean on each call, so categories and ads from earlier calls are dropped.
		res = new AppRedirect();

		// On malformed JSON or a missing key, entries read before the failure stay, and the
		// partial bean is returned.
		try {
			JSONObject jsonObj = new JSONObject(strValue);
			
		    JSONArray json = jsonObj.getJSONArray("data");
			for (int i = 0; i < json.length(); i++) {
				JSONObject json1 = json.getJSONObject(i);

				// Set the value
				res.setCatId(json1.getString("id"));
				
				// Set the value
				res.setCatName(json1.getString("category_name"));
				// Set the value
				res.setCatImage(json1.getString("category_image"));
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return res;
	}
	
	// Adds the ad entries to the bean filled by the last getSuccess call
	public static AppRedirect getAdDisplay(String strValue){
		try {
			JSONObject jsonObj = new JSONObject(strValue);
			
		    JSONArray json = jsonObj.getJSONArray("data");
			for (int i = 0; i < json.length(); i++) {
				JSONObject json1 = json.getJSONObject(i);

				// Set the value
				res.setAdId(json1.getString("id"));
				
				// Set the value
				res.setAdName(json1.getString("category_name"));
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return res;
	}

}
