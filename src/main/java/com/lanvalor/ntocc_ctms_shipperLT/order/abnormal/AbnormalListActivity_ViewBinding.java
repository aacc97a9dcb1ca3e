/*
 * Binds AbnormalListActivity's swipe layout, recycler view and default_img layout into its fields,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * so the activity's content view must be set first. Each lookup fails if its id is missing or the
 * view has the wrong type.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.abnormal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class AbnormalListActivity_ViewBinding implements Unbinder {
  private AbnormalListActivity target;

  public AbnormalListActivity_ViewBinding(AbnormalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbnormalListActivity_ViewBinding(AbnormalListActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AbnormalListActivity target = this.target;
    // A second unbind is rejected with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;
  }
}
