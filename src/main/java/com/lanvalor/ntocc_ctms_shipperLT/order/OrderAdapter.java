/*
 * Renders the order list from OrderBean nodes. The node adapter flattens each RecordsBean with its
 * address children and its footer. getItemType maps every flattened node to the provider that
 * draws it.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order;

import com.lanvalor.ntocc_ctms_shipperLT.order.provider.RootFooterNodeProvider;
import com.lanvalor.ntocc_ctms_shipperLT.order.provider.RootNodeProvider;
import com.lanvalor.ntocc_ctms_shipperLT.order.provider.SecondNodeProvider;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * Order list: an order row (0), its address rows (1) and its footer row (2), with load-more.
 */
public class OrderAdapter extends BaseNodeAdapter implements LoadMoreModule {

    public OrderAdapter(List<BaseNode> data) {
        super(data);
        addNodeProvider(new RootNodeProvider());
        addNodeProvider(new SecondNodeProvider());
        // The footer provider draws each record's RootFooterNode, which RecordsBean.getFooterNode
        // builds on first use.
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
        // Type 2 covers RootFooterNode and any other node class, so a newly added node type would
        // be drawn as a footer.
        return 2;
    }
}
