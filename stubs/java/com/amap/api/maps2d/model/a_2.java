// Stand-in for the map SDK's marker-icon descriptor and its factory: holds a drawable resource.
package com.amap.api.maps2d.model;

public final class a_2 {
	final int drawable;

	private a_2(int drawable) {
		this.drawable = drawable;
	}

	public static a_2 a(int drawable) {
		return new a_2(drawable);
	}
}
