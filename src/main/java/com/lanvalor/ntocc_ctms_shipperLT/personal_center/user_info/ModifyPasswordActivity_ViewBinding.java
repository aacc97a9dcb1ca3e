/*
 * Binds ModifyPasswordActivity's three password fields by ID and attaches a click listener on
 * btn_modify that forwards to the activity's onClick. unbind nulls the fields, detaches the
 * listener, and throws if it is called twice.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.user_info;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity target;

    /**
     * Keeps the button so unbind can remove its listener later.
     */
    private View view2131296376;

    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.et_oldPassword = Utils.findRequiredViewAsType(source, R.id.et_oldPassword, "field 'et_oldPassword'", EditText.class);
        target.et_newPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'et_newPassword'", EditText.class);
        target.et_againPassword = Utils.findRequiredViewAsType(source, R.id.et_againPassword, "field 'et_againPassword'", EditText.class);
        // The quoted method name is reported if btn_modify cannot be found.
        view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onClick'");
        view2131296376 = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, which
        // limits double submits of the same request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated call fails the null check above.
        this.target = null;

        target.et_oldPassword = null;
        target.et_newPassword = null;
        target.et_againPassword = null;

        // Removing the listener drops the button's reference to the activity through the inner
        // class.
        view2131296376.setOnClickListener(null);
        view2131296376 = null;
    }
}
