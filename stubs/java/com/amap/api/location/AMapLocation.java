// Stand-in for the location SDK's fix: an android.location.Location with a status whose code 0 means a good fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	private final Status status = new Status(0);

	public AMapLocation(Location location) {
		super(location);
	}

	public Status a() {
		return status;
	}

	public static final class Status {
		private final int code;

		Status(int code) {
			this.code = code;
		}

		/** Error code, 0 for a good fix. */
		public int a() {
			return code;
		}
	}
}
