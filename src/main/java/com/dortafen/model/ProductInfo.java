package com.dortafen.model;

import android.graphics.Bitmap;

/**
 * Product record; not Serializable because it holds a Bitmap. Several fields are write-only.
 */
public final class ProductInfo {
	
	private String id;
	private String title;
	private Bitmap image;
	private String subtitle;
	private String category;
	private String shopName;
	private String address;
	private String phone;
	private String price;
	private String originalPrice;
	private String startDate;
	private String endDate;
	private String summary;
	
	public ProductInfo() {
	}

	public final String getSummary() {
		return summary;
	}

	public final void setSummary(String summary) {
		this.summary = summary;
	}

	public final String getId() {
		return this.id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setImage(Bitmap bitmap) {
		this.image = bitmap;
	}

	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public final void setCategory(String category) {
		this.category = category;
	}

	public final void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public final String getAddress() {
		return this.address;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final String getPrice() {
		return this.price;
	}

	public final void setPrice(String price) {
		this.price = price;
	}

	public final String getOriginalPrice() {
		return this.originalPrice;
	}

	public final void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public final void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public final String getEndDate() {
		return this.endDate;
	}

	public final void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
