/*
 * Connects DefaultSettingActivity to its layout: each view is looked up by id, cast to the field's
 * type and assigned, and the six clickable views get listeners that forward to the activity's
 * onClick. unbind() reverses this by clearing the activity's fields and detaching each listener,
 * and it may run only once.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.default_setting;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class DefaultSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null target marks the bindings as already cleared.
     */
    private DefaultSettingActivity target;

    /**
     * These views are kept only so unbind() can remove the click listeners attached here.
     */
    private View cargoLargeClassNameView;
    private View upstreamCustomerView;
    private View receiveDriverNameView;
    private View cargoUnitView;
    private View commitView;
    private View resetView;

    /**
     * Binds against the activity's window decor view, so the content layout must already be set
     * when this runs.
     */
    public DefaultSettingActivity_ViewBinding(DefaultSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DefaultSettingActivity_ViewBinding(final DefaultSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description names the field and
        // method so the failure points at this binding.
        view = Utils.findRequiredView(source, R.id.tv_cargoLargeClassName, "field 'tv_cargoLargeClassName' and method 'onClick'");
        target.tv_cargoLargeClassName = Utils.castView(view, R.id.tv_cargoLargeClassName, "field 'tv_cargoLargeClassName'", TextView.class);
        cargoLargeClassNameView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
        // onClick twice for one press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upstreamCustomer, "field 'tv_upstreamCustomer' and method 'onClick'");
        target.tv_upstreamCustomer = Utils.castView(view, R.id.tv_upstreamCustomer, "field 'tv_upstreamCustomer'", TextView.class);
        upstreamCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_receiveDriverName, "field 'tv_receiveDriverName' and method 'onClick'");
        target.tv_receiveDriverName = Utils.castView(view, R.id.tv_receiveDriverName, "field 'tv_receiveDriverName'", TextView.class);
        receiveDriverNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The switches are only bound here, with no click listener; the activity registers its own
        // change listeners in initView().
        target.sc_switch1 = Utils.findRequiredViewAsType(source, R.id.sc_switch1, "field 'sc_switch1'", Switch.class);
        target.sc_switch2 = Utils.findRequiredViewAsType(source, R.id.sc_switch2, "field 'sc_switch2'", Switch.class);
        target.sc_switch3 = Utils.findRequiredViewAsType(source, R.id.sc_switch3, "field 'sc_switch3'", Switch.class);
        target.sc_switch4 = Utils.findRequiredViewAsType(source, R.id.sc_switch4, "field 'sc_switch4'", Switch.class);
        view = Utils.findRequiredView(source, R.id.tv_cargoUnit, "field 'tv_cargoUnit' and method 'onClick'");
        target.tv_cargoUnit = Utils.castView(view, R.id.tv_cargoUnit, "field 'tv_cargoUnit'", TextView.class);
        cargoUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.et_cargoName = Utils.findRequiredViewAsType(source, R.id.et_cargoName, "field 'et_cargoName'", EditText.class);
        target.et_cargoNumber = Utils.findRequiredViewAsType(source, R.id.et_cargoNumber, "field 'et_cargoNumber'", EditText.class);
        target.et_transportationRequirementsText = Utils.findRequiredViewAsType(source, R.id.et_transportationRequirementsText, "field 'et_transportationRequirementsText'", EditText.class);
        // The commit and reset buttons have no field in the activity; only the view is kept so its
        // listener can be removed later.
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DefaultSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cargoLargeClassName = null;
        target.tv_upstreamCustomer = null;
        target.tv_receiveDriverName = null;
        target.sc_switch1 = null;
        target.sc_switch2 = null;
        target.sc_switch3 = null;
        target.sc_switch4 = null;
        target.tv_cargoUnit = null;
        target.et_cargoName = null;
        target.et_cargoNumber = null;
        target.et_transportationRequirementsText = null;

        // Detaching the listeners drops the references the views hold to the activity through
        // them.
        cargoLargeClassNameView.setOnClickListener(null);
        cargoLargeClassNameView = null;
        upstreamCustomerView.setOnClickListener(null);
        upstreamCustomerView = null;
        receiveDriverNameView.setOnClickListener(null);
        receiveDriverNameView = null;
        cargoUnitView.setOnClickListener(null);
        cargoUnitView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        resetView.setOnClickListener(null);
        resetView = null;
    }
}
