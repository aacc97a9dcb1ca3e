/*
 * Shows each statistics record as one row of the item_shipping_statistics layout. LoadMoreModule
 * gives the adapter the load-more footer that the activity drives.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.shipping_statistics;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ShippingStatisticsAdapter extends BaseQuickAdapter<ShippingStatisticsBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    public ShippingStatisticsAdapter(List<ShippingStatisticsBean.RecordsBean> data) {
        super(R.layout.item_shipping_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingStatisticsBean.RecordsBean item) {
        helper.setText(R.id.tv_consigneeName, item.getLoadingPeople());
        helper.setText(R.id.tv_coalTypeName, item.getCargoLargeClassName());
        // The weight text is the cargo number with the unit name appended after it, with the unit
        // first passed through the activity's getTextString helper.
        helper.setText(R.id.tv_weight, item.getCargoNumber() + CtmsBaseActivity.getTextString(item.getCargoNumberCompanyName()));
        helper.setText(R.id.tv_startGmtCreated, item.getGmtCreated());
    }
}
