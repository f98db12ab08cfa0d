/*
 * Holds parallel lists of category ids, names and images, and of ad ids and names. Each setter
 * appends one value, so index i of the lists stays aligned only when callers set every field once
 * per record.
 */
package com.lanvevio.sms_shop.bean;

import java.util.ArrayList;

public class AppRedirect {
	private ArrayList<String> CatId = new ArrayList<String>();
	private ArrayList<String> CatName = new ArrayList<String>();
	private ArrayList<String> CatImage = new ArrayList<String>();

	
	private ArrayList<String> AdId = new ArrayList<String>();
	private ArrayList<String> AdName = new ArrayList<String>();


	/**
	 * Returns the backing list itself, so any change the caller makes shows up in this object.
	 */
	public ArrayList<String> getCatId() {
		return CatId;
	}

	/**
	 * Appends rather than replaces, so two calls leave two entries.
	 */
	public void setCatId(String catId) {
		this.CatId.add(catId);
	}


	public ArrayList<String> getCatName() {
		return CatName;
	}

	public void setCatName(String catName) {
		this.CatName.add(catName);
	}
	
	
	public ArrayList<String> getCatImage() {
		return CatImage;
	}

	public void setCatImage(String catImage) {
		this.CatImage.add(catImage);
	}
	
	public ArrayList<String> getAdId() {
		return AdId;
	}

	public void setAdId(String adId) {
		this.AdId.add(adId);
	}


	public ArrayList<String> getAdName() {
		return AdName;
	}

	public void setAdName(String adName) {
		this.AdName.add(adName);
	}

}
