/*
 * A Volley POST that sends a full cooperation search. The page number, region, customer name,
 * area, coordinates and type are all fixed at construction, and a constant view value of "1" is
 * added. Unlike the filter request, every field is always sent, and the page arrives as a
 * ready-made string rather than being read from the activity when the request is sent.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class CooperationSearchRequest extends StringRequest {
    final DiscountActivity activity;
    private final String pageNo;
    private final String region;
    private final String customerName;
    private final String area;
    private final String longitude;
    private final String latitude;
    private final String type;

    CooperationSearchRequest(DiscountActivity activity, String url, Response.Listener<String> responseListener,
            Response.ErrorListener errorListener, String pageNo, String region, String customerName, String area,
            String longitude, String latitude, String type) {
        super(Method.POST, url, responseListener, errorListener);

        this.activity = activity;
        this.pageNo = pageNo;
        this.region = region;
        this.customerName = customerName;
        this.area = area;
        this.longitude = longitude;
        this.latitude = latitude;
        this.type = type;
    }

    @Override
    protected final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("pageNo", pageNo);
        params.put("region", region);
        // Only name, area and type go through CommonUtils.decodeText; page, region and coordinates
        // are sent as given.
        params.put("custName", CommonUtils.decodeText(customerName));
        params.put("area", CommonUtils.decodeText(area));
        params.put("myLongtitude", longitude);
        params.put("myLatitude", latitude);
        params.put("type", CommonUtils.decodeText(type));
        params.put("view", "1");

        // This logs the decoded type, which is the value that was put in the map.
        Log.i("dortafen", "type=" + CommonUtils.decodeText(type));

        return params;
    }
}
