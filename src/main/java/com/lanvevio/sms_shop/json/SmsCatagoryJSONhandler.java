package com.lanvevio.sms_shop.json;

import com.lanvevio.sms_shop.bean.CategoryBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmsCatagoryJSONhandler {

	// This method read the response value for json passed and set into bean class
	public static CategoryBean getSuccess(String strValue) {
		CategoryBean res = new CategoryBean();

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
				res.setCatImage(json1.getString("category_image_thumb"));
				
			}
			return res;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return res;
	}
}
