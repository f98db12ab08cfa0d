/*
 * Parses a JSON object's "data" array into a list of trimmed "message" strings, one per array
 * element, in array order.
 */
package com.lanvevio.sms_shop.json;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListJSONhandler {
	
	public static ArrayList<String> getSuccess(String strValue) {
		ArrayList<String> messageList = new ArrayList<String>();
		try {
			JSONObject jsonObj = new JSONObject(strValue);
			
		    JSONArray json = jsonObj.getJSONArray("data");
			for (int i = 0; i < json.length(); i++) {
				JSONObject json1 = json.getJSONObject(i);

				// Set the value
				messageList.add(json1.getString("message").trim());
				
			}
			return messageList;
		} catch (JSONException e) {
			// On a parse error the list comes back with whatever messages were added before the
			// failure, possibly none.
			e.printStackTrace();
		}
		return messageList;
		
	}
}
