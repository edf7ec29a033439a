// Stand-in for the map SDK's camera-update factory.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public final class p {

	public static o a(LatLng target) {
		return new o(target);
	}
}
