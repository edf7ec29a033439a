package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

final class PreviewSearchRequest extends StringRequest {

	PreviewActivity activity;

	private final String longitude;
	private final String latitude;
	private final String type;
	private final String pageNo;
	private final String region;
	private final String area;
	private final String custName;
	
	PreviewSearchRequest(PreviewActivity activity, String previewSearchUrl, Response.Listener<String> previewListResponseListener,
			Response.ErrorListener previewListErrorListener,
			String pageNo0,String region0,String custName0,String area0,String longitude0,String latitude0,String type0) {
		super(Method.POST, previewSearchUrl, previewListResponseListener, previewListErrorListener);
		this.activity=activity;
		this.pageNo=pageNo0;
		this.region=region0;
		this.custName=custName0;
		this.area=area0;
		this.longitude=longitude0;
		this.latitude=latitude0;
		this.type=type0;
	}

	@Override
	protected Map getParams() {
		Map localMap = new HashMap();
		
		localMap.put("pageNo", this.pageNo);
		localMap.put("region", this.region);
		localMap.put("custName", CommonUtils.encodeFormValue(this.custName));
		localMap.put("area", CommonUtils.encodeFormValue(this.area));
		localMap.put("myLongtitude", this.longitude);
		localMap.put("myLatitude", this.latitude);
		localMap.put("type", CommonUtils.encodeFormValue(this.type));
		localMap.put("view", "2");
		
		Log.i("dortafen", "pageNo=" + this.pageNo);
		Log.i("dortafen", "region=" + this.region);
		Log.i("dortafen", "custName=" + this.custName);
		Log.i("dortafen", "area=" + this.area);
		Log.i("dortafen", "myLongtitude=" + this.longitude);
		Log.i("dortafen", "myLatitude=" + this.latitude);
		Log.i("dortafen", "type=" + this.type);
		
		return localMap;
	}
}
