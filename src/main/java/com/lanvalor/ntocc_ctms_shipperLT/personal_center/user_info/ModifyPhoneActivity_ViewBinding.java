/*
 * Binds ModifyPhoneActivity's old-phone label, new-phone fields and password field by ID, and
 * attaches a debounced click listener on btn_submit that forwards to onClick. The one-argument
 * constructor roots the lookups at the window's decor view. unbind nulls every bound field,
 * detaches the listener, and throws if it is called twice.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.user_info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
    private ModifyPhoneActivity target;

    /**
     * Keeps the submit button so unbind can remove its listener.
     */
    private View view2131296385;

    public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a wrong type is reported using the quoted field name.
        target.tv_oldPhone = Utils.findRequiredViewAsType(source, R.id.tv_oldPhone, "field 'tv_oldPhone'", TextView.class);
        target.et_newPhone = Utils.findRequiredViewAsType(source, R.id.et_newPhone, "field 'et_newPhone'", EditText.class);
        target.et_againPhone = Utils.findRequiredViewAsType(source, R.id.et_againPhone, "field 'et_againPhone'", EditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view2131296385 = view;
        // Rapid repeated taps are dropped by the debouncing listener, so one burst of taps gives a
        // single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call hit the null check and throw.
        this.target = null;

        target.tv_oldPhone = null;
        target.et_newPhone = null;
        target.et_againPhone = null;
        target.et_password = null;

        // Removing the listener breaks the button's reference to the activity held by the inner
        // listener.
        view2131296385.setOnClickListener(null);
        view2131296385 = null;
    }
}
