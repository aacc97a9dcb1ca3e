/*
 * Shows the withdrawal layout under an app bar title; initView does no other setup.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.balance;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;

public class WithdrawDepositActivity extends CtmsBaseActivity {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    protected void initView() {
        super.appBar("提现金额");

    }
}
