/*
 * Handles the server reply to an application. State "1" shows a toast and a success dialog
 * carrying the reply code, and the activity finishes once that dialog is dismissed. State "0"
 * shows the server's msg and a failure dialog and leaves the activity open.
 */
package com.dortafen.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;

final class ApplyResponseListener implements Response.Listener<String>
{
	final RequestTJTCardActivity activity;
	
	ApplyResponseListener(RequestTJTCardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResponse(String data)
	{
		// The submit dialog is closed before parsing so it never stays open after a response.
		if (activity.submitDialog != null) {
			activity.submitDialog.dismiss();
		}
		Log.i("dortafen", "申请添金宝success=" + data);
		// A null or empty body, a state other than "1" or "0", or malformed JSON ends the call
		// here after the dialog closes, with no message to the user.
		if (data != null && !data.equals("")) {
			try {
				JSONObject jsonObject = new JSONObject(data);
				if (jsonObject.getString("state").equals("1")) {
					CommonUtils.showToast(activity, "申请成功！");
					String replyCode = jsonObject.getJSONObject("data").getString(
							"replyCode");
					activity.successDialog = RequestTJTCardActivity.createSuccessDialog(
							activity, replyCode);
					// Any dismissal of the success dialog, including the one done by
					// ApplySuccessClickListener, triggers ApplyDialogDismissListener, which
					// finishes the activity.
					activity.successDialog
							.setOnDismissListener(new ApplyDialogDismissListener(
									this));
					activity.successDialog.show();
				} else if (jsonObject.getString("state").equals("0")) {
					CommonUtils.showToast(activity, jsonObject.getString("msg"));
					activity.failureDialog = RequestTJTCardActivity.createMessageDialog(
							activity, "申请未成功");
					activity.failureDialog.show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
