package com.dortafen.activity;

import android.util.Log;

final class ApplyErrorListener implements com.a.a.v
{
	final RequestTJTCardActivity activity;
	
	ApplyErrorListener(RequestTJTCardActivity rTJTCardActivity)
	{
		activity = rTJTCardActivity;
	}

	@Override
	public final void a(com.a.a.ab abb)
	{
		// Logs the error, closes the submit dialog and shows a failure dialog asking the user to
		// check the network.
		Log.i("dortafen",
				(new StringBuilder("申请添金宝 请求失败  message=")).append(
						abb.getMessage()).toString());
		if (activity.submitDialog != null) {
			activity.submitDialog.dismiss();
		}
		activity.failureDialog = RequestTJTCardActivity.createMessageDialog(activity,
				"未能成功请求，请检查网络");
		activity.failureDialog.show();
	}
}
