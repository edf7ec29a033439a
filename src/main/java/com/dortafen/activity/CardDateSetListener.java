/*
 * Copies the picked date into the activity's shared calendar and writes it to the card date view
 * as year-month-day.
 */
package com.dortafen.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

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
        activity.calendar.set(Calendar.YEAR, year);
        activity.calendar.set(Calendar.MONTH, month);
        activity.calendar.set(Calendar.DAY_OF_MONTH, day);
        // DatePicker months are zero-based, hence month + 1. Parts are not zero-padded, so a
        // picker month of 2 with day 5 is written as "-3-5".
        activity.cardDateView.setText(year + "-" + (month + 1) + "-" + day);
    }
}
