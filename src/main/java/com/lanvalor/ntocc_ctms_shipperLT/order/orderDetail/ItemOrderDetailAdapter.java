/*
 * Binds one address-and-cargo row in the nested list of a driver section. Each row shows loading
 * and delivery addresses, cargo, and two amounts suffixed with 元. A checkbox expands or collapses
 * the row's detail area, and the chosen state is kept on the AddressBean itself. Because
 * OrderDetailAdapter builds a fresh instance of this adapter on every bind, the state would
 * otherwise be lost whenever rows are recycled or rebuilt.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.orderDetail;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xu.xbase.tools.T;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ItemOrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.AddressBean, BaseViewHolder> {
    public ItemOrderDetailAdapter(List<OrderDetailBean.AddressBean> data) {
        super(R.layout.item_order_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, OrderDetailBean.AddressBean item) {
        viewHolder.setText(R.id.tv_deliveryAddressName, item.getDeliveryAddressName());
        viewHolder.setText(R.id.tv_deliveryAddress, item.getDeliveryAddress());
        viewHolder.setText(R.id.tv_cargoName, item.getCargoName());
        viewHolder.setText(R.id.tv_cargoNumber, item.getCargoNumber());
        viewHolder.setText(R.id.tv_cargoNumberCompanyName, item.getCargoNumberCompanyName());
        // Both money fields go through CtmsBaseActivity.getDouble before the unit is appended, so
        // the row text is whatever that helper returns followed by 元.
        viewHolder.setText(R.id.tv_upstreamCost, CtmsBaseActivity.getDouble(item.getUpstreamCost()) + "元");
        viewHolder.setText(R.id.tv_collectionDelivery, CtmsBaseActivity.getDouble(item.getCollectionDelivery()) + "元");
        viewHolder.setText(R.id.tv_goodsRemark, item.getRemark());
        viewHolder.setText(R.id.tv_loadingAddressName, item.getLoadingAddressName());
        viewHolder.setText(R.id.tv_loadingAddress, item.getLoadingAddress());
        // The loading block is hidden only when both name and address are empty. A row with a name
        // but no address, or the reverse, still shows the block with one blank line.
        viewHolder.setGone(R.id.ll_addressLayout,
                TextUtils.isEmpty(item.getLoadingAddressName()) && TextUtils.isEmpty(item.getLoadingAddress()));
        //展开布局
        ExpandableLayout expandableLayout = viewHolder.getView(R.id.el_expandableLayout);
        CheckBox checkBox = viewHolder.getView(R.id.check_order);

        // A reused row first shows this item's stored state, with the previous item's listener
        // taken off. The listener is set again on every bind. Toggling the box expands or
        // collapses the row and stores the state on the item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isCheck());
        expandableLayout.setExpanded(item.isCheck());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Shows a short toast reading "true" or "false" on each toggle.
                T.showShort(getContext(), checked + "");
                expandableLayout.setExpanded(checked);
                // Writing the state back to the bean is what lets the setChecked/setExpanded calls
                // above restore it when this item is bound again.
                item.setCheck(checked);
            }
        });

    }
}
