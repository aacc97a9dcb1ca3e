/*
 * Stand-in for Android-PickerView: a one-level option picker shown as the platform's single-choice list dialog.
 * Picking an item closes it and calls the listener with the item's index (the other levels are 0).
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private List<T> mItems = new ArrayList<>();
    private int mSelected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setPicker(List<T> items) {
        mItems = items;
        mSelected = 0;
    }

    /** Only the first level is shown; the callers give no others. */
    public void setPicker(List<T> items, List<List<T>> items2, List<List<List<T>>> items3) {
        setPicker(items);
    }

    public void show() {
        String[] labels = new String[mItems.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(mItems.get(i));
        }
        new AlertDialog.Builder(mContext)
                .setSingleChoiceItems(labels, mSelected, (dialog, which) -> {
                    mSelected = which;
                    dialog.dismiss();
                    mListener.onOptionsSelect(which, 0, 0, null);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
