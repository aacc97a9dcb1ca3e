/*
 * Connects ViewPictureActivity's three view fields to the views with matching IDs and clears them
 * again in unbind(). The one-argument constructor searches the activity's decor view, and unbind()
 * may run only once; a second call throws IllegalStateException.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.view_picture;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class ViewPictureActivity_ViewBinding implements Unbinder {
  private ViewPictureActivity target;

  public ViewPictureActivity_ViewBinding(ViewPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewPictureActivity_ViewBinding(ViewPictureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an ID is absent from the layout or has another
    // view type, so a layout change shows up here rather than as a null later on.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLinearLayout = null;
  }
}
