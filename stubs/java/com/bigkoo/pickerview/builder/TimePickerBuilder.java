/* Stand-in for Android-PickerView: builds a TimePickerView. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    /** year, month, day, hours, minutes, seconds; by default the date alone. */
    private boolean[] mType = {true, true, true, false, false, false};
    private Calendar mStart, mEnd;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        mType = type;
        return this;
    }

    /** Either end may be null for no limit. */
    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        mStart = start;
        mEnd = end;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mContext, mListener, mType, mStart, mEnd);
    }
}
