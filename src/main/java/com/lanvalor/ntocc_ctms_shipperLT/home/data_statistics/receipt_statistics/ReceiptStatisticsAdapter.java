/*
 * Turns each receipt statistics record into a row of the item_shipping_statistics layout, reusing
 * the shipping statistics bean and row layout. Implementing LoadMoreModule gives the adapter the
 * load-more footer that the activity drives.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.receipt_statistics;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.shipping_statistics.ShippingStatisticsBean;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ReceiptStatisticsAdapter extends BaseQuickAdapter<ShippingStatisticsBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    public ReceiptStatisticsAdapter(List<ShippingStatisticsBean.RecordsBean> data) {
        super(R.layout.item_shipping_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingStatisticsBean.RecordsBean item) {
        helper.setText(R.id.tv_consigneeName,item.getDeliveryName());
        helper.setText(R.id.tv_coalTypeName,item.getCargoLargeClassName());
        // The weight text is the cargo number followed directly by the unit name as returned by
        // getTextString, with no separator.
        helper.setText(R.id.tv_weight,item.getCargoNumber()+ CtmsBaseActivity.getTextString(item.getCargoNumberCompanyName()));
        helper.setText(R.id.tv_startGmtCreated,item.getGmtCreated());
    }
}
