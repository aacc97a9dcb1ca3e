/*
 * Binds the top-level order rows of the frequent-order tree list, view type 0, from an
 * OrderBean.RecordsBean. Loading and delivery names and addresses fill four text views. A check
 * box expands or collapses the row's children in the owning adapter and stores the choice on the
 * bean, so the state survives recycling and rebinding.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.frequent_order.provider;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.order.OrderBean;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class RootNodeProvider extends BaseNodeProvider {

    private Intent intent;

    /**
     * Registers tv_tel so that taps on it are reported through the adapter's child-click listener,
     * not handled in this provider.
     */
    public RootNodeProvider() {
        addChildClickViewIds(R.id.tv_tel);
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_frequent_order_root_node;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode) {
        final OrderBean.RecordsBean bean = (OrderBean.RecordsBean) baseNode;
        baseViewHolder.setText(R.id.tv_loadingAddressName, bean.getLoadingAddressName());
        baseViewHolder.setText(R.id.tv_loadingAddress, bean.getLoadingAddress());
        baseViewHolder.setText(R.id.tv_deliveryAddressName, bean.getDeliveryAddressName());
        baseViewHolder.setText(R.id.tv_deliveryAddress, bean.getDeliveryAddress());

        // The new listener is attached before setChecked. When a recycled box's current state
        // differs from the bean's stored value, restoring it fires this listener, which expands or
        // collapses this row to match.
        CheckBox checkBox = baseViewHolder.getView(R.id.check_order);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // The position is read when the box changes, not at bind time, so it still
                    // points at this row after rows above it have been expanded or collapsed.
                    getAdapter().expand(baseViewHolder.getAdapterPosition());
                }else {
                    getAdapter().collapse(baseViewHolder.getAdapterPosition());
                }
                bean.setIsCheck(isChecked);
            }
        });
        checkBox.setChecked(bean.getIsCheck());
        // The toggle is hidden when the bean's getAddress() is empty.
        baseViewHolder.setGone(R.id.check_order, bean.getAddress().isEmpty());
    }
}
