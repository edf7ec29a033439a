/*
 * Shows an AMap map with markers taken from the launching Intent and, when known, the device's own
 * position. onCreate reads either a single shop location or a semicolon-separated list of branch
 * locations, parses each into doubles and hands it to addMarker, which picks the marker's look by
 * location type. The own-position marker is added last, after converting GlobalState's stored
 * coordinates.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.example.meijiahui.R;
import com.dortafen.state.GlobalState;
import com.dortafen.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

public class MapActivity extends Activity {
	
	private MapView mapView;
	private com.amap.api.maps2d.a_2 aMap;
	private String[] locations;	
	private String title="";
	
	/**
	 * Type 1 uses the my_location image and a fixed label, ignoring the title argument; type 2
	 * uses shop_location and sets the title only when it is not empty; other types leave the
	 * options unfilled. Each call also hands new MapLocationChangedListener and MapGestureListener
	 * instances to aMap.
	 */
	private void addMarker(double lat, double lon, int locationType, String title) {		
		LatLng latlng = new LatLng(lat, lon);		
		MarkerOptions markerOption = new MarkerOptions();		

		switch(locationType){
		case 1:
			markerOption.a(latlng);
			markerOption.a("我的位置");
			markerOption.a(true);  
			markerOption.a(com.amap.api.maps2d.model.a_2.a(R.drawable.my_location));
			break;
		case 2:
			markerOption.a(latlng);
			if (!title.equals("")) {
				markerOption.a(title);
			}
			markerOption.a(true);  
			markerOption.a(com.amap.api.maps2d.model.a_2.a(R.drawable.shop_location));
			break;
		}
		aMap.a(markerOption).c();
		com.amap.api.maps2d.o update = com.amap.api.maps2d.p.a(latlng);
		aMap.a(update);
		aMap.a(new MapLocationChangedListener(this));
		aMap.a(new MapGestureListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_layout);
		mapView = (MapView) findViewById(R.id.map_view);
        // pass the saved state on to the map view
        mapView.a(savedInstanceState);
		if (aMap == null) {
			aMap = mapView.a();
		}
		
		if (getIntent() != null) {
			String shopLocation = getIntent().getStringExtra("location");
			String branchLocation = getIntent().getStringExtra("cooperation_location");
			title = getIntent().getStringExtra("title");
			
			// The shop location takes priority: the branch list is read only when no shop location
			// was given. Its text is parsed latitude first, so "39.1,117.2" gives lat 39.1 and lon
			// 117.2.
			if (shopLocation != null && !shopLocation.equals("")) {
				String coords[];
				coords = shopLocation.split(",");
				
				addMarker(Double.parseDouble(coords[0]), Double.parseDouble(coords[1]), 2, title);
			} else if (branchLocation != null && !branchLocation.equals("")) {
				// Branch entries are separated by ';' and hold longitude first, the reverse of the
				// shop format: "117.2,39.1;117.3,39.0" yields markers at (39.1, 117.2) and (39.0,
				// 117.3).
				locations = branchLocation.split(";");
				for (int i = 0; i < locations.length; i++) {
					String coords[];
					coords = locations[i].split(",");
					Log.i("dortafen", "lat=" + coords[1]);
					Log.i("dortafen", "lon=" + coords[0]);
					
					addMarker(Double.parseDouble(coords[1]), Double.parseDouble(coords[0]), 2, "");
				}
			}
		}

		// GlobalState.latitude and longitude hold BD-09 coordinates. Both must be
		// non-null numbers, otherwise parseDouble throws. bd09ToGcj02 returns "lat,lon".
		if (!GlobalState.longitude.equals("") && !GlobalState.latitude.equals("")) {
			double lat = Double.parseDouble(GlobalState.latitude);
			double lon = Double.parseDouble(GlobalState.longitude);
			String[] locationArray = CommonUtils.bd09ToGcj02(lat, lon).split(",");
			addMarker(Double.parseDouble(locationArray[0]), Double.parseDouble(locationArray[1]), 1, "当前位置");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mapView!=null){
			mapView.d();  
	   }
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.c();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		mapView.b();
		MobclickAgent.onResume(this);
	}
}
