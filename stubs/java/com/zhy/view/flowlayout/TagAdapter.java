/* Stand-in for hongyangAndroid's FlowLayout: makes the tag views of a TagFlowLayout and keeps the preselected ones. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    final List<T> mItems;
    final Set<Integer> mPreset = new HashSet<>();
    TagFlowLayout mLayout;

    public TagAdapter(List<T> items) {
        mItems = items;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Shows the tag as selected. */
    public void onSelected(int position, View view) {
        view.setSelected(true);
    }

    public void unSelected(int position, View view) {
        view.setSelected(false);
    }

    /** The positions shown as selected; null selects none. */
    public void setSelectedList(Set<Integer> positions) {
        mPreset.clear();
        if (positions != null) {
            mPreset.addAll(positions);
        }
        if (mLayout != null) {
            mLayout.applyPreset();
        }
    }
}
