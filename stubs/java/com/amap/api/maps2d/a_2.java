// Stand-in for the map renderer's map: keeps the markers added, the camera target and the listeners.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
	private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	private LatLng target;
	private j cameraListener;
	private c gestureListener;

	public Marker a(MarkerOptions options) {
		markers.add(options);
		return new Marker();
	}

	public void a(o update) {
		target = update.target;
	}

	public void a(j listener) {
		cameraListener = listener;
	}

	public void a(c listener) {
		gestureListener = listener;
	}

	public List<MarkerOptions> markers() {
		return markers;
	}

	public LatLng target() {
		return target;
	}
}
