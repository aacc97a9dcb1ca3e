/*
 * Binds each detail item of an order, one driver's part of it. A row holds a driver card and a
 * nested list of that driver's addresses. The driver card is filled only when a driver is present,
 * and its evaluate buttons are clicked through ids registered by OrderDetailActivity. On every
 * bind a new LinearLayoutManager and ItemOrderDetailAdapter are attached to the row's inner
 * RecyclerView. The nested adapter's child clicks open the picture, abnormal history, trace or
 * path screens, each given that address's code.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.orderDetail;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.WebActivity;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.order.abnormal.AbnormalListActivity;
import com.lanvalor.ntocc_ctms_shipperLT.order.order_trace.OrderTraceActivity;
import com.lanvalor.ntocc_ctms_shipperLT.order.view_picture.ViewPictureActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.DetailBean, BaseViewHolder> {
    /**
     * Reused by every nested click, so it only ever holds the most recent intent.
     */
    private Intent mIntent;

    public OrderDetailAdapter(List<OrderDetailBean.DetailBean> data) {
        super(R.layout.item_order_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, OrderDetailBean.DetailBean bean) {
        //司机信息
        final OrderDetailBean.DriverBean driverBean = bean.getDriver();
        // The driver block is hidden when there is no driver, and the fields below are set only
        // when one exists. A recycled row may keep an earlier driver's text, but that text stays
        // hidden.
        viewHolder.setGone(R.id.ll_driverLayout, driverBean == null);
        if (driverBean != null) {
            Glide.with(getContext()).load(driverBean.getPhoto()).apply(CtmsBaseActivity.mCircleRequestOptions).into((ImageView) viewHolder.getView(R.id.iv_driverAvatar));
            viewHolder.setText(R.id.tv_driverName, driverBean.getName());
            viewHolder.setText(R.id.tv_score, driverBean.getScore());
            viewHolder.setText(R.id.tv_orderNum, driverBean.getOrderNum());
            viewHolder.setText(R.id.tv_loadingTime, driverBean.getLoadingTime());
            viewHolder.setText(R.id.tv_vehicleType, driverBean.getVehicleTypeName());
            viewHolder.setText(R.id.tv_distance, CtmsBaseActivity.getDouble(driverBean.getDistance()) + "km");
            // Payment type "0" reads 到付. Any other value, including an unexpected one, reads 现付.
            viewHolder.setText(R.id.tv_state, driverBean.getPaymentType().equals("0") ? "到付" : "现付");
            viewHolder.setText(R.id.tv_driverFreight, CtmsBaseActivity.getDouble(driverBean.getDriverFreight()) + "元");
            viewHolder.setText(R.id.tv_collectionDelivery, CtmsBaseActivity.getDouble(driverBean.getCollectionDelivery()) + "元");

            // Each button is hidden only when its flag is exactly "0". With canComment "1" the
            // evaluate button shows, and OrderDetailActivity's listener opens EvaluationActivity
            // from it.
            viewHolder.setGone(R.id.tv_evaluate, driverBean.getCanComment().equals("0"));
            viewHolder.setGone(R.id.tv_viewEvaluation, driverBean.getIsComment().equals("0"));
        }

        //地址列表
        List<OrderDetailBean.AddressBean> itemList = bean.getAddress();
        RecyclerView itemRecyclerView = viewHolder.getView(R.id.recycler_view);
        // A fresh manager is needed each time, because a RecyclerView's layout manager cannot be
        // shared and the inner view may be bound again after recycling.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        itemRecyclerView.setLayoutManager(manager);
        // A new adapter per bind means no row state lives here. The expand state survives only
        // through the AddressBean flag.
        ItemOrderDetailAdapter adapter = new ItemOrderDetailAdapter(itemList);
        itemRecyclerView.setAdapter(adapter);

        adapter.addChildClickViewIds(R.id.tv_viewPicture, R.id.tv_abnormalHistory, R.id.tv_nodeTracking, R.id.tv_viewPath);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This adapter and bean are the nested list's own, so the code comes from the
                // clicked address row, not from the outer detail item.
                OrderDetailBean.AddressBean bean = (OrderDetailBean.AddressBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_viewPicture:
                        // The picture, abnormal history and trace screens all get the address code
                        // under the same "code" key.
                        mIntent = new Intent(getContext(), ViewPictureActivity.class);
                        mIntent.putExtra("code", bean.getCode());
                        getContext().startActivity(mIntent);
                        break;
                    case R.id.tv_abnormalHistory:
                        mIntent = new Intent(getContext(), AbnormalListActivity.class);
                        mIntent.putExtra("code", bean.getCode());
                        getContext().startActivity(mIntent);
                        break;
                    case R.id.tv_nodeTracking:
                        mIntent = new Intent(getContext(), OrderTraceActivity.class);
                        mIntent.putExtra("code", bean.getCode());
                        getContext().startActivity(mIntent);
                        break;
                    case R.id.tv_viewPath:
                        // The path view opens the in-app web screen with title 查看轨迹, loading
                        // VIEW_PATH_URL with the address code appended.
                        mIntent = new Intent(getContext(), WebActivity.class);
                        mIntent.putExtra("title", "查看轨迹");
                        mIntent.putExtra("url", UrlContent.VIEW_PATH_URL + bean.getCode());
                        getContext().startActivity(mIntent);
                        break;
                }
            }
        });
    }
}
