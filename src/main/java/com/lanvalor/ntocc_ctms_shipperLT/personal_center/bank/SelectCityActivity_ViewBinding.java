/*
 * Binds SelectCityActivity's three list views, divider line and right-hand title text to views
 * found by id, and routes clicks on that text to the activity's onClick(). unbind() nulls every
 * bound field and removes the click listener. It may run only once; a second call throws
 * IllegalStateException.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.bank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
    private SelectCityActivity target;

    private View tvRightTextView;

    public SelectCityActivity_ViewBinding(SelectCityActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, so the
        // layout must contain all three lists.
        target.recycler_view1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recycler_view1'", RecyclerView.class);
        target.recycler_view2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recycler_view2'", RecyclerView.class);
        target.recycler_view3 = Utils.findRequiredViewAsType(source, R.id.recycler_view3, "field 'recycler_view3'", RecyclerView.class);
        // The divider is bound as a plain View, so no type check is made.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");

        View view;
        // One lookup serves both the field and the click binding. castView then checks that the
        // view is a TextView before it is stored.
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
        target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        tvRightTextView = view;
        // Debouncing drops a rapid second tap, so the activity sets its result and finishes once
        // per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectCityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled first so that a repeated unbind() fails at the check above.
        this.target = null;

        target.recycler_view1 = null;
        target.recycler_view2 = null;
        target.recycler_view3 = null;
        target.view_line = null;
        target.tv_right_text = null;

        // The listener is removed so the view no longer holds a reference back to the activity.
        tvRightTextView.setOnClickListener(null);
        tvRightTextView = null;
    }
}
