package com.dortafen.model;

import java.io.Serializable;

/**
 * Serializable order record; counts, prices and totals are all stored as strings, and total and
 * note have no getters.
 */
public final class OrderInfo implements Serializable {
	
	private String id;
	private String title;
	private String shopName;
	private String phone;
	private String address;
	private String price;
	private String note;
	private String time;
	private String count;
	private String total;
	private String state;

	public OrderInfo() {
	}
	
	public final void setTotal(String total) {
		this.total = total;
	}
	
	public final String getCount() {
		return this.count;
	}
	
	public final void setState(String state) {
		this.state = state;
	}
	
	public final String getTitle() {
		return this.title;
	}
	
	public final void setCount(String count) {
		this.count = count;
	}

	public final String getId() {
		return this.id;
	}
	
	public final String getState() {
		return this.state;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getShopName() {
		return this.shopName;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getPhone() {
		return this.phone;
	}

	public final void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public final String getAddress() {
		return this.address;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final String getPrice() {
		return this.price;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getTime() {
		return this.time;
	}

	public final void setPrice(String price) {
		this.price = price;
	}

	public final void setNote(String note) {
		this.note = note;
	}

	public final void setTime(String time) {
		this.time = time;
	}
}
