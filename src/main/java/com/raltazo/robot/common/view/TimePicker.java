/*
 * Wraps DatePickerDialog so that callers pass a Calendar for the start date and get the chosen
 * date back as a string.
 */
package com.raltazo.robot.common.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Birthday picker: opens on the given date and hands back the picked one as yyyy-MM-dd.
 */
public class TimePicker {
    private final Activity activity;

    public TimePicker(Activity activity) {
        this.activity = activity;
    }

    public void showPicker(Calendar date, final OnTimeSelectListener listener) {
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months start at 0, so 1 is added: year 2015, month 2, day 7 becomes
                // "2015-03-07". Locale.US keeps the digits ASCII.
                listener.onTimeSelected(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(String time);
    }
}
