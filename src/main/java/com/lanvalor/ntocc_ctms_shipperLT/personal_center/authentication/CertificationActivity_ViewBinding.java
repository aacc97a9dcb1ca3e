/*
 * Connects the certification screen's layout to its activity. The constructor looks up each
 * required view, stores it in the activity's fields, and wires eight clickable views to the
 * activity's single onClick handler. The View fields here keep the clickable views so that unbind
 * can detach their listeners later. A binder is meant to be used once: construct it after the
 * layout is set and call unbind at most once, because a second call throws instead of clearing
 * again.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that it already ran.
   */
  private CertificationActivity target;

  /**
   * Held only so unbind can remove the click listener. The other View fields below follow the same
   * pattern, including views the activity keeps no field for.
   */
  private View tvAccountCityView;

  private View llImage4View;

  private View tvCertificationTypeView;

  private View tvBranchView;

  private View btnSaveView;

  private View llImage1View;

  private View llImage2View;

  private View llImage3View;

  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.et_identityNumber = Utils.findRequiredViewAsType(source, R.id.et_identityNumber, "field 'et_identityNumber'", EditText.class);
    // A view that is both a field and a click source is found once as a View and then cast, so the
    // stored instance is the same one that gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_accountCity, "field 'tv_accountCity' and method 'onClick'");
    target.tv_accountCity = Utils.castView(view, R.id.tv_accountCity, "field 'tv_accountCity'", TextView.class);
    tvAccountCityView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another debounced
    // click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click goes to the same onClick, which has to tell the views apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tv_text3'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_linkName = Utils.findRequiredViewAsType(source, R.id.et_linkName, "field 'et_linkName'", EditText.class);
    target.tv_authStatus = Utils.findRequiredViewAsType(source, R.id.tv_authStatus, "field 'tv_authStatus'", TextView.class);
    target.tv_text4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tv_text4'", TextView.class);
    target.et_companyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'et_companyName'", EditText.class);
    target.et_businessLicenseImgNumber = Utils.findRequiredViewAsType(source, R.id.et_businessLicenseImgNumber, "field 'et_businessLicenseImgNumber'", EditText.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_image4, "field 'll_image4' and method 'onClick'");
    target.ll_image4 = Utils.castView(view, R.id.ll_image4, "field 'll_image4'", LinearLayout.class);
    llImage4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certificationType, "field 'tv_certificationType' and method 'onClick'");
    target.tv_certificationType = Utils.castView(view, R.id.tv_certificationType, "field 'tv_certificationType'", TextView.class);
    tvCertificationTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_branch, "field 'tv_branch' and method 'onClick'");
    target.tv_branch = Utils.castView(view, R.id.tv_branch, "field 'tv_branch'", TextView.class);
    tvBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button and the three image rows below have no activity field; only their listeners
    // are set, and they are kept through the View fields.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image1, "method 'onClick'");
    llImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image2, "method 'onClick'");
    llImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image3, "method 'onClick'");
    llImage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // A second unbind fails here rather than nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder drops its reference to the activity while the rest
    // of the method works on the local copy.
    this.target = null;

    // After unbind, the activity must not touch these fields, since each one is null from here on.
    target.et_identityNumber = null;
    target.tv_accountCity = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.tv_text3 = null;
    target.et_address = null;
    target.et_linkName = null;
    target.tv_authStatus = null;
    target.tv_text4 = null;
    target.et_companyName = null;
    target.et_businessLicenseImgNumber = null;
    target.ll_layout = null;
    target.ll_image4 = null;
    target.tv_certificationType = null;
    target.tv_branch = null;

    // Removing the listeners means the anonymous listeners, which capture the activity, are no
    // longer reachable from the views.
    tvAccountCityView.setOnClickListener(null);
    tvAccountCityView = null;
    llImage4View.setOnClickListener(null);
    llImage4View = null;
    tvCertificationTypeView.setOnClickListener(null);
    tvCertificationTypeView = null;
    tvBranchView.setOnClickListener(null);
    tvBranchView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    llImage1View.setOnClickListener(null);
    llImage1View = null;
    llImage2View.setOnClickListener(null);
    llImage2View = null;
    llImage3View.setOnClickListener(null);
    llImage3View = null;
  }
}
