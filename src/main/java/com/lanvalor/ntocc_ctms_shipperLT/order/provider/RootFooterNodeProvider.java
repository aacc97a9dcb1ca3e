/*
 * Binds the footer row of an order, of view type 2, showing its total upstream freight and the pay
 * and delete buttons.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.provider;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.order.OrderBean;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RootFooterNodeProvider extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        OrderBean.RootFooterNode rootFooterNode = (OrderBean.RootFooterNode) data;
        helper.setText(R.id.tv_freight, rootFooterNode.getTotalUpstreamFreight());
        // Pay shows only when isShowPay is exactly "1", while delete hides only when canCancel is
        // exactly "0", so any other value, blank included, shows delete.
        helper.setGone(R.id.tv_pay, !rootFooterNode.getIsShowPay().equals("1"));
        helper.setGone(R.id.tv_delete, rootFooterNode.getCanCancel().equals("0"));
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_node_footer;
    }
}
