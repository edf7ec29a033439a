/*
 * A Volley POST that sends the cooperation list query as form parameters. Region, customer name,
 * area, coordinates and type are fixed at construction and are added only when mode is 2; any
 * other mode sends the page number alone. Name, area and type pass through CommonUtils.decodeText
 * before sending, while the log lines show the raw values.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class CooperationFilterRequest extends StringRequest {
    final DiscountActivity activity;
    private final String region;
    private final String customerName;
    private final String area;
    private final String longitude;
    private final String latitude;
    private final String type;
    private final int mode;

    CooperationFilterRequest(DiscountActivity activity, String url, Response.Listener<String> responseListener,
            Response.ErrorListener errorListener, int mode, String region, String customerName, String area,
            String longitude, String latitude, String type) {
        super(Method.POST, url, responseListener, errorListener);

        this.activity = activity;
        this.mode = mode;
        this.region = region;
        this.customerName = customerName;
        this.area = area;
        this.longitude = longitude;
        this.latitude = latitude;
        this.type = type;
    }

    /**
     * Volley calls getParams when it builds the request body, so the page number is read from the
     * activity at send time, not when the request was created. A change to cooperationPage after
     * queueing changes what is sent.
     */
    @Override
    protected final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        // The page number comes from cooperationPage, which the response listeners treat as 1 for a
        // fresh list.
        params.put("pageNo", String.valueOf(activity.cooperationPage));
        Log.i("dortafen", "cooperation_pageindex=" + activity.cooperationPage);

        // Any mode other than 2 sends only pageNo; e.g. mode 1 with cooperationPage 3 sends just
        // pageNo=3.
        if (mode == 2) {
            params.put("region", region);
            params.put("custName", CommonUtils.decodeText(customerName));
            params.put("area", CommonUtils.decodeText(area));
            params.put("myLongtitude", longitude);
            params.put("myLatitude", latitude);
            params.put("type", CommonUtils.decodeText(type));

            Log.i("dortafen", "region=" + region);
            Log.i("dortafen", "custName=" + customerName);
            Log.i("dortafen", "area=" + area);
            Log.i("dortafen", "myLongtitude=" + longitude);
            Log.i("dortafen", "myLatitude=" + latitude);
            Log.i("dortafen", "type=" + type);
        }

        return params;
    }
}
