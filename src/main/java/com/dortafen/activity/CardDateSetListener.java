package com.dortafen.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

// 选择日期后更新日期文本的监听器
final class CardDateSetListener implements DatePickerDialog.OnDateSetListener
{
	final RequestTJTCardActivity activity;
	
	CardDateSetListener(RequestTJTCardActivity activity)
	{
		this.activity = activity;
	}

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day)
    {
        // Calendar fields 1, 2 and 5 are year, month and day of month.
        activity.calendar.set(1, year);
        activity.calendar.set(2, month);
        activity.calendar.set(5, day);
        // The month is zero-based, so it is shown plus one: year 2020, month 0, day 5 shows as
        // "2020-1-5".
        activity.cardDateView.setText((new StringBuilder(
                String.valueOf(year))).append("-").append(month + 1)
                .append("-").append(day).toString());
    }
}
