/*
 * Binds BankCardActivity's list, refresh layout and empty-state view to views found by id and
 * routes clicks on the add-card button to the activity's onClick(). unbind() nulls those fields
 * and removes the click listener. It works only once; a second call throws IllegalStateException.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.bank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class BankCardActivity_ViewBinding implements Unbinder {
    private BankCardActivity target;

    private View btnAddBankView;

    public BankCardActivity_ViewBinding(BankCardActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
        this.target = target;

        // The lookup throws if the id is absent or the view is not of the requested type, so the
        // layout must contain all three.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source,
                R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_addBank, "method 'onClick'");
        btnAddBankView = view;
        // A debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap opens the add-card screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BankCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a later unbind() hits the null check above.
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mLinearLayout = null;

        btnAddBankView.setOnClickListener(null);
        btnAddBankView = null;
    }
}
