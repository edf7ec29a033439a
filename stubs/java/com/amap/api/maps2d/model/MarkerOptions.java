// Stand-in for the map SDK's marker options: position, title, draggable flag and icon.
package com.amap.api.maps2d.model;

public final class MarkerOptions {
	private LatLng position;
	private String title;
	private boolean draggable;
	private a_2 icon;

	public MarkerOptions a(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions a(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions a(boolean draggable) {
		this.draggable = draggable;
		return this;
	}

	public MarkerOptions a(a_2 icon) {
		this.icon = icon;
		return this;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}
}
