// Stand-in for the location SDK's listener: a LocationListener that also takes AMapLocation fixes.
package com.amap.api.location;

import android.location.LocationListener;

public interface e extends LocationListener {
	void a(AMapLocation location);
}
