/*
 * Looks up FrequentOrderActivity's list, swipe layout and empty placeholder by id, stores them in
 * its fields, and clears them again on unbind.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.frequent_order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class FrequentOrderActivity_ViewBinding implements Unbinder {

    private FrequentOrderActivity target;

    public FrequentOrderActivity_ViewBinding(FrequentOrderActivity target) {
        // The one-argument form searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public FrequentOrderActivity_ViewBinding(FrequentOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has a different type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FrequentOrderActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mLinearLayout = null;
    }
}
