package com.dortafen.activity;

import com.dortafen.util.CommonUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST form that asks for a validation code for one ID number.
 */
final class ValidateCodeRequest extends StringRequest {

    final DisrememberActivity activity;
    private final String paperCode;

    ValidateCodeRequest(DisrememberActivity activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String paperCode) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.paperCode = paperCode;
    }

    public final RetryPolicy getRetryPolicy() {
        // Volley asks this policy whether to retry a failed try: it never retries. The try's own
        // time-out comes from the policy set on the request, Volley's default.
        return new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    protected final Map getParams() {
        HashMap params = new HashMap();
        params.put("papercode", CommonUtils.decodeText(paperCode));
        return params;
    }
}
