/*
 * Screen that only sets the app bar title; the empty hint comes entirely from the
 * activity_invoice_list layout.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.invoice_list;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;

/**
 * 发票列表：没有发票接口，只显示空列表提示
 */
public class InvoiceListActivity extends CtmsBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_invoice_list;
    }

    @Override
    protected void initView() {
        appBar("发票列表");
    }
}
