/*
 * POST for a page of PreviewActivity entries. It sends the activity's currentPage as pageNo, with
 * a fixed view value of "2".
 */
package com.dortafen.activity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

final class PreviewListRequest extends StringRequest {

	PreviewActivity activity;

	PreviewListRequest(PreviewActivity activity, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(Method.POST, url, listener, errorListener);
		this.activity=activity;
	}

	@Override
	protected Map getParams() {
		Map params = new HashMap();
		params.put("pageNo", String.valueOf(activity.currentPage));
		params.put("view", "2");
		return params;
	}
}
