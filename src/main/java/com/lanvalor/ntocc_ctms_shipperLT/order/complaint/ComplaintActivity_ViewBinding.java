/*
 * Connects ComplaintActivity's description field, time label and image grid to its fields. Clicks
 * on the time label and the report button both go to the activity's onClick, which tells them
 * apart by view id. Both listeners are debouncing, so a second tap in quick succession is ignored
 * instead of, for example, posting the complaint twice. The two clicked views are kept so that
 * unbind can detach their listeners.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.complaint;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  private View view2131297062;

  private View view2131296380;

  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    target.et_exceptionDescription = Utils.findRequiredViewAsType(source, R.id.et_exceptionDescription, "field 'et_exceptionDescription'", EditText.class);
    // tv_time is looked up once and serves both as the bound field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'onClick'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbind may run only once; clearing the fields and listeners stops this object from keeping
    // the activity's views reachable.
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_exceptionDescription = null;
    target.tv_time = null;
    target.mRecyclerView = null;

    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
  }
}
