/*
 * Binds seven views of the bank card form into the activity's fields. Four clickable views (bank,
 * account type, city and the save button) each get a debouncing listener that forwards to the
 * activity's single onClick. The save button is only listened to and has no field on the activity.
 * The clickable views are also kept in private fields so unbind can take their listeners off.
 * unbind nulls the activity fields and throws if the bindings were already cleared.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View tvBankView;

  private View tvAccountTypeView;

  private View tvAccountCityView;

  private View btnSaveView;

  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // All lookups use the activity's window decor view as their root.
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and castView then checks the type. The message
    // names both the field and the method, so an error points at whichever binding broke.
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tv_bank' and method 'onClick'");
    target.tv_bank = Utils.castView(view, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    tvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accountType, "field 'tv_accountType' and method 'onClick'");
    target.tv_accountType = Utils.castView(view, R.id.tv_accountType, "field 'tv_accountType'", TextView.class);
    tvAccountTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four text inputs have no listeners, so each is looked up and typed in one step.
    target.et_bankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bankCardNumber, "field 'et_bankCardNumber'", EditText.class);
    target.et_accountHolderName = Utils.findRequiredViewAsType(source, R.id.et_accountHolderName, "field 'et_accountHolderName'", EditText.class);
    target.et_reservedPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_reservedPhoneNumber, "field 'et_reservedPhoneNumber'", EditText.class);
    target.et_accountOpening = Utils.findRequiredViewAsType(source, R.id.et_accountOpening, "field 'et_accountOpening'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_accountCity, "field 'tv_accountCity' and method 'onClick'");
    target.tv_accountCity = Utils.castView(view, R.id.tv_accountCity, "field 'tv_accountCity'", TextView.class);
    tvAccountCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view is held here only so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second unbind finds target null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bank = null;
    target.tv_accountType = null;
    target.et_bankCardNumber = null;
    target.et_accountHolderName = null;
    target.et_reservedPhoneNumber = null;
    target.et_accountOpening = null;
    target.tv_accountCity = null;

    // Each listener captured target, so removing the listeners lets them stop holding the
    // activity.
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    tvAccountTypeView.setOnClickListener(null);
    tvAccountTypeView = null;
    tvAccountCityView.setOnClickListener(null);
    tvAccountCityView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
