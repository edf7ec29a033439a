// Stand-in for the map SDK's marker: records whether its info window shows.
package com.amap.api.maps2d.model;

public final class Marker {
	private boolean infoWindowShown;

	/** Shows the info window. */
	public void c() {
		infoWindowShown = true;
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}
}
