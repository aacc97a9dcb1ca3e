/*
 * Adapts the trace entries of OrderTraceBean into item_order_trace rows, each showing the entry's
 * content and creation time next to a dot.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.order_trace;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OrderTraceAdapter extends BaseQuickAdapter<OrderTraceBean.DataBean, BaseViewHolder> {

    public OrderTraceAdapter(List<OrderTraceBean.DataBean> data) {
        super(R.layout.item_order_trace, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTraceBean.DataBean item) {
        helper.setText(R.id.tv_trace, item.getContent());
        // Only the row at adapter position 0 gets the default colour and the default dot; every
        // other row is grey, so the first entry of the list stands out.
        helper.setTextColorRes(R.id.tv_trace, helper.getAdapterPosition() == 0 ? R.color.defaultColor : R.color.x_grey);
        helper.setTextColorRes(R.id.tv_time, helper.getAdapterPosition() == 0 ? R.color.defaultColor : R.color.x_grey);
        helper.setText(R.id.tv_time, item.getGmtCreated());
        helper.setImageResource(R.id.iv_dian, helper.getAdapterPosition() == 0 ? R.drawable.shape_circular_8_default : R.drawable.shape_circular_8_grey);
    }
}
