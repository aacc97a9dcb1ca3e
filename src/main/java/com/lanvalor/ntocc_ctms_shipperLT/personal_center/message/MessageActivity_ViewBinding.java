/*
 * Binds MessageActivity's list, placeholder and refresh-layout fields to views found by ID under a
 * root view, and clears those fields on unbind. The one-argument constructor uses the window's
 * decor view as the root, so the content view must already be set.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class MessageActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind knows whose fields to null; null afterwards marks the bindings as cleared.
     */
    private MessageActivity target;

    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        this.target = target;

        // The quoted field description is what the lookup reports when the ID is missing or the
        // view has the wrong type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLinearLayout = null;
        target.mSwipeRefreshLayout = null;
    }
}
