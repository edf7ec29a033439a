/*
 * Registers the application with the AMap location client on creation and stores location fixes in
 * GlobalState. Each fix that passes the check in a() is converted with CommonUtils.gcj02ToBd09
 * before it is stored. The four android location callbacks are empty, so only a() updates the
 * shared coordinates.
 */
package com.dortafen.application;

import android.app.Application;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.e;
import com.amap.api.location.f;
import com.dortafen.state.GlobalState;
import com.dortafen.util.CommonUtils;

public class DortafenApplication extends Application implements e {
	
	private f locationClient;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		locationClient = f.a(this);
		locationClient.a("lbs", this);
	}

	@Override
	public final void a(AMapLocation aMapLocation) {
		// A null fix, or one where aMapLocation.a().a() is nonzero, leaves the stored coordinates
		// unchanged.
		if (aMapLocation == null || aMapLocation.a().a() != 0)
			return;
		
		Log.i("location", "AMapLocation lat=" + aMapLocation.getLatitude() + ",lon=" + aMapLocation.getLongitude());
		
		// The converted string is split on a comma; part 0 goes to latitude and part 1 to longitude,
		// which the filters send as coordinates.
		String[] location = CommonUtils.gcj02ToBd09(aMapLocation.getLatitude(), aMapLocation.getLongitude()).split(",");
		
		GlobalState.longitude = location[1];
		GlobalState.latitude = location[0];
	}
	
	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
