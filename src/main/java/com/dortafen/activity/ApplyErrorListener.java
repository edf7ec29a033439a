package com.dortafen.activity;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ApplyErrorListener implements Response.ErrorListener
{
	final RequestTJTCardActivity activity;
	
	ApplyErrorListener(RequestTJTCardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error)
	{
		// Logs the error, closes the submit dialog and shows a failure dialog asking the user to
		// check the network.
		Log.i("dortafen",
				"申请添金宝 请求失败  message=" + error.getMessage());
		if (activity.submitDialog != null) {
			activity.submitDialog.dismiss();
		}
		activity.failureDialog = RequestTJTCardActivity.createMessageDialog(activity,
				"未能成功请求，请检查网络");
		activity.failureDialog.show();
	}
}
