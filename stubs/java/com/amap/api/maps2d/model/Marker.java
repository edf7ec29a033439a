// Stand-in for the map SDK's marker: there is no renderer, so its info window has nothing to show.
package com.amap.api.maps2d.model;

public final class Marker {
	/** Shows the info window. */
	public void c() {
	}
}
