/*
 * Logs the Volley error message when PreviewActivity's filter-options request fails. Nothing else
 * changes, so the activity's filter lists keep whatever values they already held.
 */
package com.dortafen.activity;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PreviewFilterErrorListener implements Response.ErrorListener {
	PreviewActivity activity;

	PreviewFilterErrorListener(PreviewActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.i("dortafen", "获取筛选条件请求失败=" + error.getMessage());
	}
}
