/*
 * Supplies the footer row of the frequent-order tree list. View type 2 maps to a fixed footer
 * layout, and convert binds nothing, so every footer looks the same whatever node it is given.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.frequent_order.provider;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class RootFooterNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_frequent_order_footer_node;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode) {

    }
}
