/*
 * Binds three required views of the transaction records screen (the record list, its
 * pull-to-refresh container and the empty-state layout) into the activity's fields, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view;
 * the two-argument one searches any given root, and a missing or wrongly typed view fails right
 * there in the lookup.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.balance;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class TransactionRecordsActivity_ViewBinding implements Unbinder {
  private TransactionRecordsActivity target;

  public TransactionRecordsActivity_ViewBinding(TransactionRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransactionRecordsActivity_ViewBinding(TransactionRecordsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.defaultImg = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'defaultImg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransactionRecordsActivity target = this.target;
    // unbind works once: clearing target marks the bindings as gone, so a second call throws here
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.defaultImg = null;
  }
}
