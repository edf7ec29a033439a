/*
 * Keeps the MapActivity it was created for and defines no methods of its own.
 */
package com.dortafen.activity;

final class MapLocationChangedListener implements com.amap.api.maps2d.j {

	MapActivity activity;

	MapLocationChangedListener(MapActivity activity) {
		this.activity=activity;
	}

}
