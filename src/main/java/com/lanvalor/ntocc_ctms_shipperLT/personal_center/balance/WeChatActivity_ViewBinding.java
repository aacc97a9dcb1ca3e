/*
 * Binds the WeChat screen's name text and bind button into the activity, and sends button clicks
 * to its onClick through ButterKnife's debouncing listener. The button view is also kept privately
 * so unbind can detach that listener.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.balance;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class WeChatActivity_ViewBinding implements Unbinder {
  private WeChatActivity target;

  private View btnBindView;

  public WeChatActivity_ViewBinding(WeChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeChatActivity_ViewBinding(WeChatActivity target, View source) {
    this.target = target;

    View view;
    target.tv_weChatName = Utils.findRequiredViewAsType(source, R.id.tv_weChatName, "field 'tv_weChatName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btn_bind' and method 'onClick'");
    target.btn_bind = Utils.castView(view, R.id.btn_bind, "field 'btn_bind'", Button.class);
    btnBindView = view;
    // The listener captures target, so it keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeChatActivity target = this.target;
    // unbind works once; with target already cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_weChatName = null;
    target.btn_bind = null;

    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
