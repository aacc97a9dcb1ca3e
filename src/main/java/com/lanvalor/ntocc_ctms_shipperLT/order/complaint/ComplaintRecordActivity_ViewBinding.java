/*
 * Connects ComplaintRecordActivity to its layout: the constructor assigns the swipe layout, list,
 * tab bar and empty-state view from the view tree, and wires the back button to the activity's
 * onClick through a debounced listener. unbind() clears those fields and that listener, and can
 * run only once; a second call throws IllegalStateException.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.complaint;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.flyco.tablayout.SegmentTabLayout;

public class ComplaintRecordActivity_ViewBinding implements Unbinder {
  private ComplaintRecordActivity target;

  /**
   * Back button, kept so unbind() can detach its listener.
   */
  private View view7f090122;

  @UiThread
  public ComplaintRecordActivity_ViewBinding(ComplaintRecordActivity target) {
    // The one-argument form searches the window's decor view, the activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintRecordActivity_ViewBinding(ComplaintRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is absent or the view has another
    // type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    view7f090122 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Debouncing ignores further taps until the main thread re-enables the listener, so a double
    // tap calls onClick once.
    view7f090122.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintRecordActivity target = this.target;
    // A null target means unbind() already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mSegmentTabLayout = null;
    target.mLinearLayout = null;

    view7f090122.setOnClickListener(null);
    view7f090122 = null;
  }
}
