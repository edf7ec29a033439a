/*
 * Carries a filtered search for PreviewActivity. The page, region, custName, area, coordinates and
 * type are captured at construction and posted as form fields, with a fixed view of "2". custName,
 * area and type pass through CommonUtils.decodeText; the other values are sent as given. Every raw
 * value is also logged.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class PreviewSearchRequest extends StringRequest {

	PreviewActivity activity;

	private final String longitude;
	private final String latitude;
	private final String type;
	private final String pageNo;
	private final String region;
	private final String area;
	private final String custName;
	
	/**
	 * The parameters follow the order pageNo, region, custName, area, longitude, latitude, type.
	 * All of them are Strings, so swapping two still compiles, and callers must keep to this
	 * order.
	 */
	PreviewSearchRequest(PreviewActivity activity, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener,
			String pageNo,String region,String custName,String area,String longitude,String latitude,String type) {
		super(Method.POST, url, listener, errorListener);
		this.activity=activity;
		this.pageNo=pageNo;
		this.region=region;
		this.custName=custName;
		this.area=area;
		this.longitude=longitude;
		this.latitude=latitude;
		this.type=type;
	}

	@Override
	protected Map getParams() {
		Map params = new HashMap();
		
		params.put("pageNo", this.pageNo);
		params.put("region", this.region);
		params.put("custName", CommonUtils.decodeText(this.custName));
		params.put("area", CommonUtils.decodeText(this.area));
		params.put("myLongtitude", this.longitude);
		params.put("myLatitude", this.latitude);
		params.put("type", CommonUtils.decodeText(this.type));
		params.put("view", "2");
		
		Log.i("dortafen", "pageNo=" + this.pageNo);
		Log.i("dortafen", "region=" + this.region);
		Log.i("dortafen", "custName=" + this.custName);
		Log.i("dortafen", "area=" + this.area);
		Log.i("dortafen", "myLongtitude=" + this.longitude);
		Log.i("dortafen", "myLatitude=" + this.latitude);
		Log.i("dortafen", "type=" + this.type);
		
		return params;
	}
}
