/*
 * Connects ComplaintDetailsActivity to its layout: the constructor looks up each annotated view by
 * id, writes it into the activity's fields, and gives the two rating buttons debounced click
 * listeners that forward to the activity's onClick. unbind() undoes this by clearing the fields
 * and detaching both listeners, and can run only once; a second call throws IllegalStateException.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.complaint;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class ComplaintDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value marks the bindings as cleared.
   */
  private ComplaintDetailsActivity target;

  /**
   * Satisfied button, kept so unbind() can detach its listener.
   */
  private View view7f09007f;

  /**
   * Unsatisfied button, kept so unbind() can detach its listener.
   */
  private View view7f090082;

  @UiThread
  public ComplaintDetailsActivity_ViewBinding(ComplaintDetailsActivity target) {
    // The one-argument form searches the window's decor view, so every id is looked up in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintDetailsActivity_ViewBinding(ComplaintDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // has another type, so the layout and the fields must stay in step.
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tv_orderNumber'", TextView.class);
    target.tv_complaintDescription = Utils.findRequiredViewAsType(source, R.id.tv_complaintDescription, "field 'tv_complaintDescription'", TextView.class);
    target.tv_sit = Utils.findRequiredViewAsType(source, R.id.tv_sit, "field 'tv_sit'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_processingStatus = Utils.findRequiredViewAsType(source, R.id.tv_processingStatus, "field 'tv_processingStatus'", TextView.class);
    target.tv_processResult = Utils.findRequiredViewAsType(source, R.id.tv_processResult, "field 'tv_processResult'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.tv_satisfaction = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction, "field 'tv_satisfaction'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Both buttons route to the same onClick, which switches on the view id to choose the satisfy
    // value.
    view7f09007f = Utils.findRequiredView(source, R.id.btn_satisfied, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onClick once.
    view7f09007f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f090082 = Utils.findRequiredView(source, R.id.btn_unSatisfied, "method 'onClick'");
    view7f090082.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintDetailsActivity target = this.target;
    // Checking target first makes a second unbind fail at once instead of running on already
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the activity from holding its views after unbinding.
    target.tv_text = null;
    target.tv_name = null;
    target.tv_orderNumber = null;
    target.tv_complaintDescription = null;
    target.tv_sit = null;
    target.mRecyclerView = null;
    target.tv_processingStatus = null;
    target.tv_processResult = null;
    target.ll_layout = null;
    target.tv_satisfaction = null;
    target.tv_time = null;

    // Listeners are detached before the references go, so the buttons can no longer call back into
    // the activity.
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
