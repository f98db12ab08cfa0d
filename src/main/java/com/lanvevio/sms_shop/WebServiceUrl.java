/*
 * Builds the web service endpoints once from a base URL that the sms_shop.site system property can
 * override.
 */
package com.lanvevio.sms_shop;

public class WebServiceUrl {
	/**
	 * Read during class initialization, so setting the property later does not change any of these
	 * strings.
	 */
	public static String SiteName=System.getProperty("sms_shop.site", "http://203.0.113.10/~appuser/projects/smsapp/");
	
	public static String SMSCatagory=SiteName+"api/get_smscategories.php?app_id="+2;
	/**
	 * Ends with category_id= so that callers append the category id.
	 */
	public static String MsgListing=SiteName+"api/get_messages.php?category_id=";
	public static String RedirectApp=SiteName+"api/get_smscategories.php?app_id="+4;
	public static String AdDisplay=SiteName+"api/get_smscategories.php?app_id="+3;
	public static String PictureSMS=SiteName+"api/get_smscategories.php?app_id="+1;
	
}
