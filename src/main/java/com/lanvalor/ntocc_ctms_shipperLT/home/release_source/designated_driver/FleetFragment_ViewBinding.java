/*
 * Connects FleetFragment to its inflated layout: it looks up the swipe layout, list, search box
 * and empty placeholder by id, stores them in the fragment's fields, and routes taps on the search
 * text and the confirm button to the fragment's onClick. The constructor must run before the
 * fragment touches those fields, and unbind undoes all of it once.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.designated_driver;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class FleetFragment_ViewBinding implements Unbinder {

    private FleetFragment target;
    private View viewBtnDetermine;
    private View viewTvSearch;

    /**
     * Each lookup throws if source lacks the id or the view has a different type, so the layout
     * must contain all six views.
     */
    public FleetFragment_ViewBinding(final FleetFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.et_searchContent = Utils.findRequiredViewAsType(source, R.id.et_searchContent, "field 'et_searchContent'", EditText.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
        viewBtnDetermine = view;
        // The debouncing listener lets a quick double tap through only once, so onClick does not
        // run twice for it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FleetFragment target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.et_searchContent = null;
        target.mLinearLayout = null;

        // Removing the listeners drops their references to the fragment, together with the view
        // fields cleared above.
        viewBtnDetermine.setOnClickListener(null);
        viewBtnDetermine = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
    }
}
