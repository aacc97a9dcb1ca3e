/*
 * Binds the second-level address row of an order, view type 1, which appears under a root row once
 * that row is expanded: an icon plus the address name and address.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.provider;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.order.OrderBean;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SecondNodeProvider extends BaseNodeProvider {

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        OrderBean.AddressBean second = (OrderBean.AddressBean) data;
        // isDelivery 0 picks the start icon; any other value, not only 1, picks send1.
        helper.setImageResource(R.id.iv_image, second.getIsDelivery() == 0 ? R.mipmap.start : R.mipmap.send1);
        helper.setText(R.id.tv_addressName, second.getAddressName());
        helper.setText(R.id.tv_address, second.getAddress());
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_second_node;
    }
}
