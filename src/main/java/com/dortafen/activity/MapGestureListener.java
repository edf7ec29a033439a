/*
 * Keeps the MapActivity it was created for and defines no methods of its own.
 */
package com.dortafen.activity;

final class MapGestureListener implements com.amap.api.maps2d.c {
	MapActivity activity;

	MapGestureListener(MapActivity activity) {
		this.activity=activity;
	}

}
