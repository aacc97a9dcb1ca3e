/*
 * Connects the activity's annotated fields to views looked up by id in the given root view. Clicks
 * on the start-date, end-date, type and reset views are all routed into the activity's single
 * onClick. The four clickable views are kept in fields so unbind can detach their listeners later.
 * unbind clears every bound field and listener and can run only once.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.shipping_statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class ShippingStatisticsActivity_ViewBinding implements Unbinder {
    private ShippingStatisticsActivity target;
    private View startTimeView;
    private View endTimeView;
    private View typeView;
    private View textViewView;

    /**
     * With no root given, the whole activity window is used, through its decor view, as the place
     * to search for ids.
     */
    public ShippingStatisticsActivity_ViewBinding(ShippingStatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShippingStatisticsActivity_ViewBinding(final ShippingStatisticsActivity target, View source) {
        this.target = target;
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The view is looked up once and used for two jobs: it is cast into the field, and it gets
        // the click listener.
        View startTimeView = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tv_startTime' and method 'onClick'");
        target.tv_startTime = Utils.castView(startTimeView, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
        this.startTimeView = startTimeView;
        // DebouncingOnClickListener is the ButterKnife helper that drops repeated clicks arriving
        // in quick succession, so one tap does not open a picker twice.
        startTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View endTimeView = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime' and method 'onClick'");
        target.tv_endTime = Utils.castView(endTimeView, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
        this.endTimeView = endTimeView;
        endTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View typeView = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
        target.tv_type = Utils.castView(typeView, R.id.tv_type, "field 'tv_type'", TextView.class);
        this.typeView = typeView;
        typeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
        View textViewView = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
        target.tv_right_text = Utils.castView(textViewView, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        this.textViewView = textViewView;
        textViewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShippingStatisticsActivity target = this.target;
        // Clearing target marks the binding as spent, so a second unbind call fails here instead
        // of touching views that are gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.tv_startTime = null;
        target.tv_endTime = null;
        target.tv_type = null;
        target.mLinearLayout = null;
        target.tv_right_text = null;
        // Each listener is removed before its view reference is dropped, so the views no longer
        // point back into the activity.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        typeView.setOnClickListener(null);
        typeView = null;
        textViewView.setOnClickListener(null);
        textViewView = null;
    }
}
