package com.dortafen.activity;

import com.a.a.a.m;
import com.a.a.v;
import com.a.a.w;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain paged request with no filters; the page comes from currentPage at send time.
 */
final class CooperationPageRequest extends m {
    final DiscountActivity activity;

    CooperationPageRequest(DiscountActivity activity, String url, w responseListener,
            v errorListener) {
        super(url, responseListener, errorListener);

        this.activity = activity;
    }

    @Override
    protected final Map<String, String> l() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("pageNo", String.valueOf(activity.currentPage));
        params.put("view", "1");

        return params;
    }
}
