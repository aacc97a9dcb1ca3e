/*
 * Binds the two input fields and the bind button of the Alipay screen to the activity and sends
 * the button's debounced clicks to its onClick. unbind clears those fields and the button's
 * listener, and it may run only once.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.balance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class AlipayBindActivity_ViewBinding implements Unbinder {
  private AlipayBindActivity target;

  private View btnBindView;

  public AlipayBindActivity_ViewBinding(AlipayBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlipayBindActivity_ViewBinding(final AlipayBindActivity target, View source) {
    this.target = target;

    View view;
    target.et_aliName = Utils.findRequiredViewAsType(source, R.id.et_aliName, "field 'et_aliName'", EditText.class);
    target.et_aliPhone = Utils.findRequiredViewAsType(source, R.id.et_aliPhone, "field 'et_aliPhone'", EditText.class);
    // The button is found once, then stored in the activity and given the listener, so the same
    // instance receives the clicks.
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btn_bind' and method 'onClick'");
    target.btn_bind = Utils.castView(view, R.id.btn_bind, "field 'btn_bind'", Button.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlipayBindActivity target = this.target;
    // target was set to null by the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_aliName = null;
    target.et_aliPhone = null;
    target.btn_bind = null;

    // Removing the listener lets go of the anonymous class, which holds the activity.
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
