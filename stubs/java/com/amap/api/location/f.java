// Stand-in for the location SDK's client: hands on to android.location.LocationManager.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

public final class f {
	private final LocationManager manager;

	private f(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public static f a(Context context) {
		return new f(context);
	}

	/** Starts updates on the provider ("lbs": network if present, else GPS) for the process's life. */
	public void a(String provider, final e listener) {
		// In this stub "lbs" only picks the platform's network provider, or GPS when there is
		// none, whereas the real location SDK works out such fixes through its own network
		// positioning service.
		if ("lbs".equals(provider)) {
			provider = manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)
					? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
		}
		try {
			Location last = manager.getLastKnownLocation(provider);
			if (last != null) {
				listener.a(new AMapLocation(last));
			}
			manager.requestLocationUpdates(provider, 5000, 10, new LocationListener() {
				@Override
				public void onLocationChanged(Location location) {
					listener.a(new AMapLocation(location));
				}

				@Override
				public void onStatusChanged(String name, int status, Bundle extras) {
					listener.onStatusChanged(name, status, extras);
				}

				@Override
				public void onProviderEnabled(String name) {
					listener.onProviderEnabled(name);
				}

				@Override
				public void onProviderDisabled(String name) {
					listener.onProviderDisabled(name);
				}
			});
		} catch (SecurityException | IllegalArgumentException ex) {
			Log.w("location", "no location updates from " + provider, ex);
		}
	}
}
