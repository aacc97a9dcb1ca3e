/* Stand-in for Android-PickerView: told which date (and time) a TimePickerView picked. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
