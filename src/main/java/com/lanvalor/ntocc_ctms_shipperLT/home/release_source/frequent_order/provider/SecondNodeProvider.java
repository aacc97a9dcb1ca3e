/*
 * Binds the child rows of the order tree, view type 1, from an OrderBean.AddressBean. An icon
 * marks the stop's role, and two text views show its name and address.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.frequent_order.provider;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.order.OrderBean;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class SecondNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_second_node;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode) {
        final OrderBean.AddressBean bean = (OrderBean.AddressBean) baseNode;

        //0起点
        baseViewHolder.setImageResource(R.id.iv_image, bean.getIsDelivery() == 0 ? R.mipmap.start : R.mipmap.send1);
        baseViewHolder.setText(R.id.tv_addressName, bean.getAddressName());
        baseViewHolder.setText(R.id.tv_address, bean.getAddress());
    }
}
