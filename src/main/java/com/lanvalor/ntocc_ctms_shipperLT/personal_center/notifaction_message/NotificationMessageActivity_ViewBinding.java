/*
 * Binds NotificationMessageActivity's RecyclerView field to the recyclerView view under a root
 * view and nulls it on unbind.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.notifaction_message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class NotificationMessageActivity_ViewBinding implements Unbinder {
    private NotificationMessageActivity target;

    public NotificationMessageActivity_ViewBinding(NotificationMessageActivity target) {
        // Uses the window's decor view as the root, so the layout must be inflated before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public NotificationMessageActivity_ViewBinding(NotificationMessageActivity target, View source) {
        this.target = target;

        // The quoted field name is reported if the view is missing or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NotificationMessageActivity target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
