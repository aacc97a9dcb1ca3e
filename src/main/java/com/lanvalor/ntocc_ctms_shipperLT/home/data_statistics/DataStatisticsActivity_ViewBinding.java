/*
 * Connects the four row layouts of DataStatisticsActivity to its onClick, and later disconnects
 * them. The constructor finds each row in the given root view, keeps it in a field and installs a
 * debouncing listener that passes the clicked view to the activity. unbind clears the target and
 * every listener, and it may run only once.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class DataStatisticsActivity_ViewBinding implements Unbinder {
    private DataStatisticsActivity target;
    private View view2131296757;
    private View view2131296758;
    private View view2131296759;
    private View view2131296760;

    /**
     * This constructor searches the activity's whole window decor view for the rows.
     */
    public DataStatisticsActivity_ViewBinding(DataStatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DataStatisticsActivity_ViewBinding(final DataStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception that names "method 'onClick'" if the id is not in
        // the layout, so all four rows must exist.
        view = Utils.findRequiredView(source, R.id.rl_layout1, "method 'onClick'");
        view2131296757 = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap opens one screen
        // rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_layout2, "method 'onClick'");
        view2131296758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_layout3, "method 'onClick'");
        view2131296759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_layout4, "method 'onClick'");
        view2131296760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // The anonymous listeners capture target, so removing them cuts the views' link back to
        // the activity.
        view2131296757.setOnClickListener(null);
        view2131296757 = null;
        view2131296758.setOnClickListener(null);
        view2131296758 = null;
        view2131296759.setOnClickListener(null);
        view2131296759 = null;
        view2131296760.setOnClickListener(null);
        view2131296760 = null;
    }
}
