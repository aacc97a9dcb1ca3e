/*
 * Shows frequently used orders as a tree of OrderBean nodes with load-more. getItemType sorts each
 * flattened node into a type number, and the node providers registered in the constructor draw
 * those types.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.frequent_order;

import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.frequent_order.provider.RootFooterNodeProvider;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.frequent_order.provider.RootNodeProvider;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.frequent_order.provider.SecondNodeProvider;
import com.lanvalor.ntocc_ctms_shipperLT.order.OrderBean;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * 常发货源：订单行（0）、可展开的地址行（1）和每单的底部行（2）。
 */
public class FrequentOrderAdapter extends BaseNodeAdapter implements LoadMoreModule {

    public FrequentOrderAdapter(List<BaseNode> list) {
        super(list);
        addNodeProvider(new RootNodeProvider());
        addNodeProvider(new SecondNodeProvider());
        // The footer provider draws the node each RecordsBean returns from getFooterNode, which
        // holds its code, freight and flags.
        addFooterNodeProvider(new RootFooterNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof OrderBean.RecordsBean) {
            return 0;
        } else if (node instanceof OrderBean.AddressBean) {
            return 1;
        }
        // Any node that is neither an order nor an address falls through to type 2. This includes
        // RootFooterNode.
        return 2;
    }
}
