/*
 * Connects GoodsNameActivity's layout to its two view fields and its confirm button to onClick,
 * and undoes both on unbind. The single-argument constructor searches the window's decor view for
 * the views.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsNameActivity_ViewBinding implements Unbinder {
  private GoodsNameActivity target;

  private View btnDetermine;

  @UiThread
  public GoodsNameActivity_ViewBinding(GoodsNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsNameActivity_ViewBinding(final GoodsNameActivity target, View source) {
    this.target = target;

    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
    btnDetermine = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick, so a quick
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsNameActivity target = this.target;
    // Unbinding twice throws; a null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.mRecyclerView = null;

    // The button is kept in a field so that its listener can be removed here, which drops the
    // listener's reference to the activity.
    btnDetermine.setOnClickListener(null);
    btnDetermine = null;
  }
}
