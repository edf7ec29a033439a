/*
 * Handles the verification code reply after closing the progress dialog. An empty body only shows
 * a toast. Otherwise the JSON state decides whether the countdown keeps running, and the server's
 * msg is shown as a toast in either case.
 */
package com.dortafen.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;

final class ValidateResponseListener implements Response.Listener<String>
{
	final RequestTJTCardActivity activity;
	
	ValidateResponseListener(RequestTJTCardActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onResponse(String data)
	{
		
		Log.i("dortafen", "getValidateSuccess data =" + data);
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		// data is used without a null check, so this relies on Volley delivering a non-null
		// string.
		if (data.equals("") ) 
		{
			CommonUtils.showToast(activity, "请求成功，但未返回数据");
		} else {
				try {
				JSONObject jsonObject = new JSONObject(data);
				// State "1" only shows the message; any other state resets the verify button
				// and then shows the message.
				if (jsonObject.getString("state").equals("1")) {
					CommonUtils.showToast(activity, jsonObject.getString("msg"));
					return;
				}
				else {
					activity.resetVerifyButton(activity.countdownThread);
					CommonUtils.showToast(activity, jsonObject.getString("msg"));
				}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
	
	}
}
