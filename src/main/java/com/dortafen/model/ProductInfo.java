/*
 * A mutable holder for one shop offer, with text fields and a Bitmap. It does not implement
 * Serializable. Holding the Bitmap keeps its pixels reachable for as long as the instance is
 * referenced.
 */
package com.dortafen.model;

import android.graphics.Bitmap;

public final class ProductInfo {
	
	private String address;
	private String phone;
	/**
	 * There is no getter for the Bitmap, so it cannot be read back through this class.
	 */
	private Bitmap image;
	/**
	 * secondDiscount, category, district, clobText and id have setters but no getters, so this
	 * class writes them but never reads them.
	 */
	private String secondDiscount;
	private String category;
	private String district;
	/**
	 * Coordinates come as one string; any split into latitude and longitude happens outside this
	 * class.
	 */
	private String coordinates;
	private String clobText;
	private String discount;
	private String imageUrl;
	private String id;
	private String name;
	private String summary;
	
	/**
	 * Every field is null until its setter runs.
	 */
	public ProductInfo() {
	}

	public final String getSummary() {
		return summary;
	}

	public final void setSummary(String summary) {
		this.summary = summary;
	}

	public final String getAddress() {
		return this.address;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getPhone() {
		return this.phone;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final void setImage(Bitmap image) {
		this.image = image;
	}

	public final void setSecondDiscount(String secondDiscount) {
		this.secondDiscount = secondDiscount;
	}

	public final void setCategory(String category) {
		this.category = category;
	}

	public final void setDistrict(String district) {
		this.district = district;
	}

	public final String getCoordinates() {
		return this.coordinates;
	}

	public final void setCoordinates(String coordinates) {
		this.coordinates = coordinates;
	}

	public final void setClobText(String clobText) {
		this.clobText = clobText;
	}

	public final String getDiscount() {
		return this.discount;
	}

	public final void setDiscount(String discount) {
		this.discount = discount;
	}

	public final String getImageUrl() {
		return this.imageUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(String name) {
		this.name = name;
	}
}
