package com.dortafen.activity;

import android.util.Log;

import com.a.a.a.m;
import com.a.a.v;
import com.a.a.w;
import com.dortafen.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Filtered search request; unlike the filter request, the page number is fixed when the request is
 * constructed.
 */
final class CooperationSearchRequest extends m {
    final DiscountActivity activity;
    private final String pageNo;
    private final String region;
    private final String customerName;
    private final String area;
    private final String longitude;
    private final String latitude;
    private final String type;

    CooperationSearchRequest(DiscountActivity activity, String url, w responseListener,
            v errorListener, String pageNo, String region, String customerName, String area,
            String longitude, String latitude, String type) {
        super(url, responseListener, errorListener);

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
    protected final Map<String, String> l() {
        Map<String, String> params = new HashMap<String, String>();

        // A null argument here puts a null value into the form map.
        params.put("pageNo", pageNo);
        params.put("region", region);
        params.put("custName", CommonUtils.decodeText(customerName));
        params.put("area", CommonUtils.decodeText(area));
        params.put("myLongtitude", longitude);
        params.put("myLatitude", latitude);
        params.put("type", CommonUtils.decodeText(type));
        params.put("view", "1");

        Log.i("dortafen", "type=" + CommonUtils.decodeText(type));

        return params;
    }
}
