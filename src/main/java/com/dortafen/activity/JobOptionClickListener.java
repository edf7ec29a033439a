package com.dortafen.activity;

import android.content.DialogInterface;

import java.util.List;

import com.dortafen.model.NameValue;

final class JobOptionClickListener implements DialogInterface.OnClickListener
{
	private final String items[];
	private final List jobs;
	final RequestTJTCardActivity activity;
	
	JobOptionClickListener(RequestTJTCardActivity rTjtCardActivity, String as[], List list)
	{
		activity = rTjtCardActivity;
		items = as;
		jobs = list;
	}

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The label comes from items and the flag from jobs at the same index, so both lists must
        // be in the same order.
        activity.jobView.setText(items[i]);
        activity.jobFlag = ((NameValue)jobs.get(i)).getValue();
    }
}
