/*
 * Collects category ids, names and image strings in three lists that each grow by one per setter
 * call, so a given index describes one category when all three are set per item.
 */
package com.lanvevio.sms_shop.bean;

import java.util.ArrayList;

public class CategoryBean {
	private ArrayList<String> CatId = new ArrayList<String>();
	private ArrayList<String> CatName = new ArrayList<String>();
	private ArrayList<String> CatImage = new ArrayList<String>();

	


	/**
	 * Getters hand out the backing lists themselves.
	 */
	public ArrayList<String> getCatId() {
		return CatId;
	}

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

}
