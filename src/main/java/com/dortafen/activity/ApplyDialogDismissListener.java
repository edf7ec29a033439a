package com.dortafen.activity;

import android.content.DialogInterface;

/**
 * Closes the application screen once the success dialog is dismissed by any means.
 */
final class ApplyDialogDismissListener implements DialogInterface.OnDismissListener
{
	final ApplyResponseListener listener;
	
	ApplyDialogDismissListener(ApplyResponseListener applyResponseListener1)
	{
		listener = applyResponseListener1;
	}

	@Override
	public final void onDismiss(DialogInterface dialoginterface)
	{
		listener.activity.finish();
	}
}
