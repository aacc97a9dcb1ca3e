/*
 * Stand-in for hongyangAndroid's FlowLayout: a FlowLayout of tag views from a TagAdapter. A tap selects or unselects
 * a tag, tells the adapter (onSelected/unSelected) and the OnSelectListener (all selected positions).
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter mAdapter;
    private OnSelectListener mOnSelectListener;
    private final Set<Integer> mSelected = new HashSet<>();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        adapter.mLayout = this;
        removeAllViews();
        mSelected.clear();
        int count = adapter.mItems == null ? 0 : adapter.mItems.size();
        for (int i = 0; i < count; i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.mItems.get(i));
            tag.setOnClickListener(v -> toggle(position));
            addView(tag);
        }
        applyPreset();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    void applyPreset() {
        for (int i = 0; i < getChildCount(); i++) {
            if (mAdapter.mPreset.contains(i)) {
                mSelected.add(i);
                mAdapter.onSelected(i, getChildAt(i));
            } else if (mSelected.remove(i)) {
                mAdapter.unSelected(i, getChildAt(i));
            }
        }
    }

    /**
     * No limit is placed on how many tags can be selected, unlike the library's TagFlowLayout,
     * which follows its max_select attribute.
     */
    private void toggle(int position) {
        if (mSelected.remove(position)) {
            mAdapter.unSelected(position, getChildAt(position));
        } else {
            mSelected.add(position);
            mAdapter.onSelected(position, getChildAt(position));
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelected));
        }
    }
}
