/*
 * A menu screen whose four row layouts each open a different statistics screen: shipping, receipt,
 * freight or the invoice list. getContentViewX supplies the layout, initView passes the bar title
 * to appBar, and the annotation on onClick ties the four rows to one handler.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics;

import android.view.View;

import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.freight_statistics.FreightStatisticsActivity;
import com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.invoice_list.InvoiceListActivity;
import com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.receipt_statistics.ReceiptStatisticsActivity;
import com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.shipping_statistics.ShippingStatisticsActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;

public class DataStatisticsActivity extends CtmsBaseActivity {


    @Override
    protected void initView() {
        appBar("车货统计");
    }

    @Override
    @OnClick({R.id.rl_layout1,R.id.rl_layout2,R.id.rl_layout3,R.id.rl_layout4})
    public void onClick(View view) {
        // The base handler runs first, so any click handling it has happens before a row is
        // chosen.
        super.onClick(view);
        // Dispatch is by view id; an id outside the four rows falls to the default case and
        // nothing opens.
        switch (view.getId()) {
            case R.id.rl_layout1:
                openActivity(ShippingStatisticsActivity.class);
                break;
            case R.id.rl_layout2:
                openActivity(ReceiptStatisticsActivity.class);
                break;
            case R.id.rl_layout3:
                openActivity(FreightStatisticsActivity.class);
                break;
            case R.id.rl_layout4:
                openActivity(InvoiceListActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_data_statistics;
    }
}
