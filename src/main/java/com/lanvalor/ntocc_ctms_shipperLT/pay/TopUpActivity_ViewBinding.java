/*
 * Binds TopUpActivity's amount field and payment radio group, and routes clicks on tv_affirm to
 * its onClick through a debouncing listener. unbind nulls the fields and detaches the listener.
 * The affirm view is kept here only for that detach step, and a second unbind call throws.
 */
package com.lanvalor.ntocc_ctms_shipperLT.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class TopUpActivity_ViewBinding implements Unbinder {
  private TopUpActivity target;

  private View tvAffirmView;

  @UiThread
  public TopUpActivity_ViewBinding(TopUpActivity target) {
    // The decor view is the root, so the ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
    this.target = target;

    View view;
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    // tv_affirm is looked up only for its click; binding fails at once if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "method 'onClick'");
    tvAffirmView = view;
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
    TopUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_money = null;
    target.radio_group = null;

    // Detaching the listener stops the view from keeping the released activity reachable.
    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
  }
}
