/*
 * Binds the balance screen. Three text views go into the activity's fields, and five row layouts,
 * which the activity keeps no fields for, get debounced listeners that call its single onClick.
 * The View fields remember those five rows so that unbind can detach their listeners. unbind then
 * clears everything and throws if it is called a second time.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.balance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View transactionRecordsView;

  private View applyView;

  private View topUpView;

  private View alipayLayoutView;

  private View wechatLayoutView;

  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // The decor view is the lookup root, so the content layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the required lookup throw, with the quoted text
    // naming the field.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_ali_status = Utils.findRequiredViewAsType(source, R.id.tv_ali_status, "field 'tv_ali_status'", TextView.class);
    target.tv_wechat_status = Utils.findRequiredViewAsType(source, R.id.tv_wechat_status, "field 'tv_wechat_status'", TextView.class);
    // These rows only need a listener. The message names the method, so a missing id reports which
    // handler lost its view.
    view = Utils.findRequiredView(source, R.id.rl_transaction_records, "method 'onClick'");
    transactionRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick tells the five rows apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply, "method 'onClick'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top_up, "method 'onClick'");
    topUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipayLayout, "method 'onClick'");
    alipayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechatLayout, "method 'onClick'");
    wechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    // target is null after a first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_ali_status = null;
    target.tv_wechat_status = null;

    // Detaching the listeners drops their captured reference to the activity.
    transactionRecordsView.setOnClickListener(null);
    transactionRecordsView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    topUpView.setOnClickListener(null);
    topUpView = null;
    alipayLayoutView.setOnClickListener(null);
    alipayLayoutView = null;
    wechatLayoutView.setOnClickListener(null);
    wechatLayoutView = null;
  }
}
