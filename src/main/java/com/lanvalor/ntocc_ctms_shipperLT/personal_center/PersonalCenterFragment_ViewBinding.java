/*
 * Connects a PersonalCenterFragment to the views under a given root. The constructor writes nine
 * view fields straight into the fragment. It also puts a debouncing click listener on nine views,
 * each forwarding to the fragment's single onClick(View). Every lookup is required and fails fast
 * when an id is absent, so the layout must exist first. unbind() reverses all this exactly once.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

/**
 * Binds PersonalCenterFragment's fields and sends clicks on its nine rows to its onClick.
 */
public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can reach the fragment; setting it to null there marks the bindings as
   * cleared.
   */
  private PersonalCenterFragment target;

  /**
   * Each of these nine fields is kept only so unbind() can detach that view's listener.
   */
  private View llNotLoginView;

  private View llLoginView;

  private View llLayout1View;

  private View llLayout2View;

  private View llLayout3View;

  private View llLayout4View;

  private View llLayout5View;

  private View llBankCardView;

  private View llAccountBalanceView;

  /**
   * Takes the root to search as a parameter, so the caller picks the view hierarchy. target is
   * final because every anonymous listener below captures it.
   */
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports what needed it.
    // ll_notLogin and ll_login are the only views here that are both stored on the fragment and
    // clickable.
    view = Utils.findRequiredView(source, R.id.ll_notLogin, "field 'll_notLogin' and method 'onClick'");
    target.ll_notLogin = Utils.castView(view, R.id.ll_notLogin, "field 'll_notLogin'", LinearLayout.class);
    llNotLoginView = view;
    // Drops further clicks on this or any other debounced view until a task posted to the main
    // thread re-enables them. A quick double tap therefore runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'll_login' and method 'onClick'");
    target.ll_login = Utils.castView(view, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These seven views get no listener. The fragment only reads or writes them, so unbind() just
    // nulls them.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_carNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tv_carNumber'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_telPhone = Utils.findRequiredViewAsType(source, R.id.tv_telPhone, "field 'tv_telPhone'", TextView.class);
    // Every listener calls the same onClick, so the fragment must tell views apart by getId(). A
    // new row needs a tracking field, a binding here and a matching clear in unbind().
    view = Utils.findRequiredView(source, R.id.ll_layout1, "method 'onClick'");
    llLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout2, "method 'onClick'");
    llLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout3, "method 'onClick'");
    llLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout4, "method 'onClick'");
    llLayout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout5, "method 'onClick'");
    llLayout5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bankCard, "method 'onClick'");
    llBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accountBalance, "method 'onClick'");
    llAccountBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the field before any clearing makes a second call hit the IllegalStateException
    // instead of repeating the clears.
    PersonalCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_notLogin = null;
    target.ll_login = null;
    target.mSwipeRefreshLayout = null;
    target.iv_headImg = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_carNumber = null;
    target.tv_balance = null;
    target.tv_telPhone = null;

    // The listeners hold the fragment, so removing them stops a view that outlives the binding
    // from keeping the fragment reachable.
    llNotLoginView.setOnClickListener(null);
    llNotLoginView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
    llLayout1View.setOnClickListener(null);
    llLayout1View = null;
    llLayout2View.setOnClickListener(null);
    llLayout2View = null;
    llLayout3View.setOnClickListener(null);
    llLayout3View = null;
    llLayout4View.setOnClickListener(null);
    llLayout4View = null;
    llLayout5View.setOnClickListener(null);
    llLayout5View = null;
    llBankCardView.setOnClickListener(null);
    llBankCardView = null;
    llAccountBalanceView.setOnClickListener(null);
    llAccountBalanceView = null;
  }
}
