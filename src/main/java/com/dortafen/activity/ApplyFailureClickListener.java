/*
 * Click handler for the failure dialog's button that logs the tap and closes the activity's
 * failure dialog if one exists, leaving the activity open.
 */
package com.dortafen.activity;

import android.util.Log;
import android.view.View;

final class ApplyFailureClickListener implements View.OnClickListener
{
	final RequestTJTCardActivity  activity;
	
	ApplyFailureClickListener(RequestTJTCardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		Log.i("dortafen", "申请失败确定");
		if (activity.failureDialog != null) {
			activity.failureDialog.dismiss();
		}
	}
}
