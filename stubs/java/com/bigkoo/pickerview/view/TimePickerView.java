/*
 * Stand-in for Android-PickerView: a date (and time) picker on the platform's DatePickerDialog, followed by a
 * TimePickerDialog when the type asks for hours or minutes. The date stays within the range; the listener gets the
 * picked moment (seconds 0).
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final boolean[] mType;
    private final Calendar mStart, mEnd;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar start, Calendar end) {
        mContext = context;
        mListener = listener;
        mType = type;
        mStart = start;
        mEnd = end;
    }

    public void show() {
        Calendar picked = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(mContext, (view, year, month, day) -> {
            picked.set(year, month, day, 0, 0, 0);
            picked.set(Calendar.MILLISECOND, 0);
            // Only the hour and minute flags are read here. The date dialog always opens first,
            // even when the type leaves out year, month and day. The seconds flag is ignored, so
            // seconds are always 0. Android-PickerView instead shows just the wheels the type asks
            // for, including seconds.
            if (mType[3] || mType[4]) {
                new TimePickerDialog(mContext, (timeView, hour, minute) -> {
                    picked.set(Calendar.HOUR_OF_DAY, hour);
                    picked.set(Calendar.MINUTE, minute);
                    mListener.onTimeSelect(picked.getTime(), null);
                }, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE),
                        true).show();
            } else {
                mListener.onTimeSelect(picked.getTime(), null);
            }
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        if (mStart != null) {
            dialog.getDatePicker().setMinDate(mStart.getTimeInMillis());
        }
        if (mEnd != null) {
            dialog.getDatePicker().setMaxDate(mEnd.getTimeInMillis());
        }
        dialog.show();
    }
}
