/*
 * Renders one complaint row per record for the record list; implementing LoadMoreModule gives it
 * the load-more footer that ComplaintRecordActivity drives through getLoadMoreModule().
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.complaint;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 投诉Adapter
 */
public class ComplaintRecordAdapter extends BaseQuickAdapter<ComplaintRecordBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public ComplaintRecordAdapter(List<ComplaintRecordBean.RecordsBean> data) {
        // Rows use item_compaint_record, and the list passed in becomes the data the activity's
        // item click reads back.
        super(R.layout.item_compaint_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintRecordBean.RecordsBean item) {

        helper.setText(R.id.tv_name, item.getDriverName());
        helper.setText(R.id.tv_phone, item.getDriverPhone());
        helper.setText(R.id.tv_time, item.getOccurrenceTime());
        // Only "1" counts as handled, shown as 已处理 in defaultColor; null or any other value shows
        // 处理中 in x_red.
        boolean isProcess = item.getIsHandle()!=null&&item.getIsHandle().equals("1");
        helper.setText(R.id.tv_processingProgress, isProcess?"已处理":"处理中");
        helper.setTextColorRes(R.id.tv_processingProgress, isProcess ? R.color.defaultColor :R.color.x_red);
        helper.setText(R.id.tv_content, item.getContent());

    }

}
