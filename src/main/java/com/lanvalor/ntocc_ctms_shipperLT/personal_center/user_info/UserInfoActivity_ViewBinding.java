/*
 * Finds the UserInfoActivity views under the given root and assigns iv_header, tv_name and
 * tv_phone. A DebouncingOnClickListener on six views forwards each click to target.onClick, where
 * the switch on view id picks the action. The one-argument constructor uses the window's decor
 * view as root, so the layout must already be set. unbind reverses this: it clears the three
 * fields and removes all six listeners.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.user_info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private UserInfoActivity target;

  /**
   * Views kept only so unbind can detach their listeners; tv_phone has no listener and so no entry
   * here.
   */
  private View ivHeaderView;
  private View tvNameView;
  private View tvLogOutView;
  private View llModifyPasswordView;
  private View llPhoneView;
  private View tvLogoutView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, naming the field and method in the
    // message; castView then checks the view type.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onClick'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
    ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_phone is only assigned, not made clickable here.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // tv_log_out and tv_logout are distinct ids that the activity's switch maps to different
    // actions.
    view = Utils.findRequiredView(source, R.id.tv_log_out, "method 'onClick'");
    tvLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_password, "method 'onClick'");
    llModifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_name = null;
    target.tv_phone = null;

    // Removing each listener drops the anonymous class that holds target, so the views no longer
    // reference the activity.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvLogOutView.setOnClickListener(null);
    tvLogOutView = null;
    llModifyPasswordView.setOnClickListener(null);
    llModifyPasswordView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
