/*
 * Connects the activity's annotated fields to views in its layout and sends taps on the start
 * date, end date, type and reset views to the activity's onClick. It keeps those four clickable
 * views so that unbind can remove their listeners and clear the activity's view fields. A second
 * unbind is refused.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.receipt_statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class ReceiptStatisticsActivity_ViewBinding implements Unbinder {
    private ReceiptStatisticsActivity target;

    /**
     * These hold the start-date, end-date, type and reset views, as assigned in the constructor,
     * so that unbind can remove their click listeners.
     */
    private View view2131297047;
    private View view2131296955;
    private View view2131297068;
    private View view2131297031;

    /**
     * Binds against the window's decor view, so every id is looked up in the whole activity
     * layout.
     */
    public ReceiptStatisticsActivity_ViewBinding(ReceiptStatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReceiptStatisticsActivity_ViewBinding(final ReceiptStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired and cast calls throw an exception naming the field when an id is
        // missing from the layout or the view has the wrong type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tv_startTime' and method 'onClick'");
        target.tv_startTime = Utils.castView(view, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
        view2131297047 = view;
        // The debouncing listener drops clicks that arrive before its reset has run on the main
        // thread, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime' and method 'onClick'");
        target.tv_endTime = Utils.castView(view, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
        view2131296955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
        target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
        view2131297068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
        target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        view2131297031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReceiptStatisticsActivity target = this.target;
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the views from the activity.
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.tv_startTime = null;
        target.tv_endTime = null;
        target.tv_type = null;
        target.mLinearLayout = null;
        target.tv_right_text = null;

        view2131297047.setOnClickListener(null);
        view2131297047 = null;
        view2131296955.setOnClickListener(null);
        view2131296955 = null;
        view2131297068.setOnClickListener(null);
        view2131297068 = null;
        view2131297031.setOnClickListener(null);
        view2131297031 = null;
    }
}
