/*
 * Connects DriverFragment to its inflated view. Four required views are assigned to its fields.
 * The confirm button and the search text each get a debounced listener that calls the fragment's
 * onClick. unbind clears those fields and listeners, and a second call throws because target is
 * already null.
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

public class DriverFragment_ViewBinding implements Unbinder {
  private DriverFragment target;

  /**
   * Holds the btn_determine view so unbind can remove its listener.
   */
  private View view7f090075;

  /**
   * Holds the tv_search view so unbind can remove its listener.
   */
  private View view7f09030b;

  public DriverFragment_ViewBinding(final DriverFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the layout lacks the id or the view has another
    // type, so these four ids must stay in the layout.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.et_searchContent = Utils.findRequiredViewAsType(source, R.id.et_searchContent, "field 'et_searchContent'", EditText.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view7f09030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views after unbinding.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.et_searchContent = null;
    target.mLinearLayout = null;

    // Listeners are removed before the stored views are dropped, so a later tap no longer reaches
    // the fragment.
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f09030b.setOnClickListener(null);
    view7f09030b = null;
  }
}
