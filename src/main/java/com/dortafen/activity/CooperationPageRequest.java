/*
 * A Volley POST for one page of the list that sends pageNo, taken from the activity's currentPage,
 * and a fixed view value of "1". Volley reads getParams when building the body, so the page sent
 * is whatever currentPage holds at that moment.
 */
package com.dortafen.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class CooperationPageRequest extends StringRequest {
    final DiscountActivity activity;

    CooperationPageRequest(DiscountActivity activity, String url, Response.Listener<String> responseListener,
            Response.ErrorListener errorListener) {
        super(Method.POST, url, responseListener, errorListener);

        this.activity = activity;
    }

    @Override
    protected final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("pageNo", String.valueOf(activity.currentPage));
        params.put("view", "1");

        return params;
    }
}
