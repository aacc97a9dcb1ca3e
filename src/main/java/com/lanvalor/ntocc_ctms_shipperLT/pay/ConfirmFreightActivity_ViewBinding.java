/*
 * Binds the confirm-freight screen's views and click handlers to a ConfirmFreightActivity, and
 * releases them again. The constructor looks up each view under the given root, writes it into the
 * activity's fields, and routes clicks on tv_other_fees and tv_pay to the activity's onClick.
 * unbind reverses this. The two click views are also held here, so unbind can still detach their
 * listeners after the activity's fields are nulled. unbind may run at most once per binding.
 */
package com.lanvalor.ntocc_ctms_shipperLT.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class ConfirmFreightActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Null means this binding has already been
   * released.
   */
  private ConfirmFreightActivity target;

  private View tvOtherFeesView;

  private View tvPayView;

  @UiThread
  public ConfirmFreightActivity_ViewBinding(ConfirmFreightActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmFreightActivity_ViewBinding(final ConfirmFreightActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent from the layout or the view is
    // not of the given class.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    // tv_other_fees is both a field and a click target, so it is found once, cast for the field,
    // and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_other_fees, "field 'tv_other_fees' and method 'onClick'");
    target.tv_other_fees = Utils.castView(view, R.id.tv_other_fees, "field 'tv_other_fees'", TextView.class);
    tvOtherFeesView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap does not
    // run the activity's onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_all_freight = Utils.findRequiredViewAsType(source, R.id.tv_all_freight, "field 'tv_all_freight'", TextView.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.tv_overtime_fee = Utils.findRequiredViewAsType(source, R.id.tv_overtime_fee, "field 'tv_overtime_fee'", TextView.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    // tv_pay is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayView = view;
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
    ConfirmFreightActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_layout = null;
    target.tv_freight = null;
    target.tv_other_fees = null;
    target.tv_all_freight = null;
    target.radio_group = null;
    target.tv_overtime_fee = null;
    target.tv_right_text = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    tvOtherFeesView.setOnClickListener(null);
    tvOtherFeesView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
