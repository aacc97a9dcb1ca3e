/*
 * Binds each freight record to one list row by writing four of its values into the row's text
 * views. Implementing LoadMoreModule gives the adapter the load-more footer that the activity
 * drives.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.freight_statistics;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FreightStatisticsAdapter extends BaseQuickAdapter<FreightStatisticsBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public FreightStatisticsAdapter(List<FreightStatisticsBean.RecordsBean> data) {
        // It uses the item_shipping_statistics row layout, and the given list becomes the
        // adapter's data.
        super(R.layout.item_shipping_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FreightStatisticsBean.RecordsBean item) {
        // The row views are filled from getters with different names. The consignee view shows the
        // loading person, the coal-type view the delivery name, the weight view the upstream cost,
        // and the created-time view the basic fee time.
        holder.setText(R.id.tv_consigneeName, item.getLoadingPeople());
        holder.setText(R.id.tv_coalTypeName, item.getDeliveryName());
        holder.setText(R.id.tv_weight, item.getUpstreamCost());
        holder.setText(R.id.tv_startGmtCreated, item.getBasicFeeTime());

    }


}
