/*
 * Wires BalancePaymentActivity's three text fields and its confirm button by ID, and undoes that
 * wiring in unbind(). Clicks on tv_complete_charge reach the activity's onClick through a
 * debouncing listener, which drops repeated taps that come in quick succession.
 */
package com.lanvalor.ntocc_ctms_shipperLT.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class BalancePaymentActivity_ViewBinding implements Unbinder {
  private BalancePaymentActivity target;

  /**
   * Keeps the button that received the click listener so unbind() can detach it; otherwise the
   * listener would still hold a reference to the activity.
   */
  private View view2131296934;

  public BalancePaymentActivity_ViewBinding(BalancePaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalancePaymentActivity_ViewBinding(final BalancePaymentActivity target, View source) {
    this.target = target;

    View view;
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_freight1 = Utils.findRequiredViewAsType(source, R.id.tv_freight1, "field 'tv_freight1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete_charge, "method 'onClick'");
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalancePaymentActivity target = this.target;
    // Bindings can be cleared once: target is set to null right after this check, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right_text = null;
    target.tv_freight = null;
    target.tv_freight1 = null;

    view2131296934.setOnClickListener(null);
    view2131296934 = null;
  }
}
