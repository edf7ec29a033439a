// Stand-in for the map SDK's camera update: the target to move to.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public final class o {
	final LatLng target;

	o(LatLng target) {
		this.target = target;
	}
}
