/*
 * Binds the root row of an order tree: driver card, addresses, creation time and a status badge,
 * plus a checkbox that expands or collapses the order's address children in the adapter. The
 * checked state is kept on the RecordsBean, so a recycled row is restored from the bean rather
 * than from the view. Taps on tv_tel arrive at onClick, which opens the dialer with the driver's
 * phone number.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.provider;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.order.OrderBean;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RootNodeProvider extends BaseNodeProvider {

    /**
     * Holds the dial intent built by the latest tap in onClick; each tap replaces it.
     */
    private Intent intent;

    public RootNodeProvider() {
        // tv_tel's taps go to onClick below; convert() sets its listener, because the adapter's own
        // child-click listener keeps provider child ids from being bound.
        addChildClickViewIds(R.id.tv_tel);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        OrderBean.RecordsBean recordsBean = (OrderBean.RecordsBean) baseNode;
        OrderBean.DriverBean driverBean = recordsBean.getDriver();
        // The driver card is hidden whenever the driver code is null, and its fields are filled
        // only in the opposite case, so stale driver data in a recycled row stays hidden.
        baseViewHolder.setGone(R.id.ll_driverLayout, recordsBean.getDriver().getCode() == null);
        if (driverBean.getCode() != null) {
            Glide.with(getContext()).load(driverBean.getPhoto()).apply(CtmsBaseActivity.mCircleRequestOptions).into((ImageView) baseViewHolder.getView(R.id.iv_driverAvatar));
            baseViewHolder.setText(R.id.tv_driverName, driverBean.getName());
            baseViewHolder.setText(R.id.tv_score, driverBean.getScore());
            baseViewHolder.setText(R.id.tv_orderNum, driverBean.getOrderNum());
        }
        // The listener is replaced on every bind so it captures this row's node, and the position
        // is read at tap time rather than at bind time.
        baseViewHolder.getView(R.id.tv_tel).setOnClickListener(view -> onClick(baseViewHolder, view, baseNode, baseViewHolder.getAdapterPosition()));
        baseViewHolder.setText(R.id.tv_time, recordsBean.getGmtCreated());
        baseViewHolder.setText(R.id.tv_loadingAddressName, recordsBean.getLoadingAddressName());
        baseViewHolder.setText(R.id.tv_loadingAddress, recordsBean.getLoadingAddress());
        baseViewHolder.setText(R.id.tv_deliveryAddressName, recordsBean.getDeliveryAddressName());
        baseViewHolder.setText(R.id.tv_deliveryAddress, recordsBean.getDeliveryAddress());
        CheckBox checkBox = (CheckBox) baseViewHolder.getView(R.id.check_order);
        // Attached before setChecked below, so restoring the stored state fires this listener
        // whenever the recycled box held the other value, which also runs expand or collapse at
        // this position.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getAdapter().expand(baseViewHolder.getAdapterPosition());
                } else {
                    getAdapter().collapse(baseViewHolder.getAdapterPosition());
                }
                // Saving the state on the bean is what lets the next bind of this order restore
                // the box.
                recordsBean.setIsCheck(isChecked);
            }
        });
        checkBox.setChecked(recordsBean.getIsCheck());
        // An order with an empty address list has no children to expand, so its checkbox is
        // hidden.
        baseViewHolder.setGone(R.id.check_order, recordsBean.getAddress().isEmpty());
        // Cancellation takes precedence: when isCancel is "1", neither the finished flag nor the
        // status is looked at.
        if (recordsBean.getIsCancel().equals("1")) {
            baseViewHolder.setText(R.id.tv_state, "已取消");
            baseViewHolder.setBackgroundResource(R.id.tv_state, R.drawable.shape_fill_order_state3_5);
            baseViewHolder.setTextColorRes(R.id.tv_state, R.color.color_state_3);
        } else {
            // Finished orders all share the state4 style; status "3", "6" and "7" get their own
            // label, and any other status, e.g. "5", falls to "已完成". The return ends convert here,
            // so the unfinished switch below is skipped.
            if (recordsBean.getIsFinished().equals("1")){
                switch (recordsBean.getStatus()) {
                    case "3":
                        baseViewHolder.setText(R.id.tv_state, "已签收");
                        break;
                    case "6":
                        baseViewHolder.setText(R.id.tv_state, "取货失败");
                        break;
                    case "7":
                        baseViewHolder.setText(R.id.tv_state, "送货失败");
                        break;
                    default:
                        baseViewHolder.setText(R.id.tv_state, "已完成");
                }
                baseViewHolder.setBackgroundResource(R.id.tv_state, R.drawable.shape_fill_order_state4_5);
                baseViewHolder.setTextColorRes(R.id.tv_state, R.color.color_state_4);
                return;
            }
            switch (recordsBean.getStatus()) {
                case "0":
                    // All three must hold for "未支付"; for example paymentType "1", isPayed "0" and
                    // isMonthlyKnots "1" still shows "未接单".
                    if (recordsBean.getPaymentType().equals("1") && recordsBean.getIsPayed().equals("0") && recordsBean.getIsMonthlyKnots().equals("0")) {
                        baseViewHolder.setText(R.id.tv_state, "未支付");
                        baseViewHolder.setBackgroundResource(R.id.tv_state, R.drawable.shape_fill_order_state4_5);
                        baseViewHolder.setTextColorRes(R.id.tv_state, R.color.color_state_4);
                    } else {
                        baseViewHolder.setText(R.id.tv_state, "未接单");
                        baseViewHolder.setBackgroundResource(R.id.tv_state, R.drawable.shape_fill_order_state4_5);
                        baseViewHolder.setTextColorRes(R.id.tv_state, R.color.color_state_4);
                    }
                    break;
                case "1":
                    baseViewHolder.setText(R.id.tv_state, "待运输");
                    baseViewHolder.setBackgroundResource(R.id.tv_state, R.drawable.shape_fill_order_state1_5);
                    baseViewHolder.setTextColorRes(R.id.tv_state, R.color.color_state_1);
                    break;
                case "2":
                    baseViewHolder.setText(R.id.tv_state, "运输中");
                    baseViewHolder.setBackgroundResource(R.id.tv_state, R.drawable.shape_fill_order_state3_5);
                    baseViewHolder.setTextColorRes(R.id.tv_state, R.color.color_state_3);
                    break;
                case "3":
                    baseViewHolder.setText(R.id.tv_state, "已签收");
                    baseViewHolder.setBackgroundResource(R.id.tv_state, R.drawable.shape_fill_order_state2_5);
                    baseViewHolder.setTextColorRes(R.id.tv_state, R.color.color_state_2);
                    break;
                // A status outside "0" to "3" sets no badge, so the row keeps whatever text and
                // style the recycled holder last had.
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        OrderBean.RecordsBean recordsBean = (OrderBean.RecordsBean) data;
        if (view.getId() == R.id.tv_tel) {
            String tel = recordsBean.getDriver().getPhone();
            // A missing or empty phone number makes the tap do nothing.
            if (TextUtils.isEmpty(tel)) {
                return;
            }
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            intent = new Intent(Intent.ACTION_DIAL);
            Uri data1 = Uri.parse("tel:" + tel);
            intent.setData(data1);
            getContext().startActivity(intent);
        }
    }

    @Override
    public int getItemViewType() {
        // Root rows use view type 0, the second-level and footer providers use 1 and 2, and the
        // values must stay distinct.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_root_node;
    }
}
