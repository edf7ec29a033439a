/*
 * POST for one page of PreviewActivity messages. It sends messageCurrentPage as pageNo with a
 * fixed view of "2" and logs the page number.
 */
package com.dortafen.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

final class PreviewPageRequest extends StringRequest {
	PreviewActivity activity;

	PreviewPageRequest(PreviewActivity activity, String url,
		      Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(Method.POST, url, listener, errorListener);
		this.activity=activity;
	}

	@Override
	protected Map getParams() {
		Map params = new HashMap();

		params.put("pageNo", String.valueOf(activity.messageCurrentPage));
		params.put("view", "2");
		Log.i("dortafen", "message pageNo=" + String.valueOf(activity.messageCurrentPage));

		return params;
	}
}
