package com.lanvalor.ntocc_ctms_shipperLT.home.car_source;

import android.text.TextUtils;
import android.widget.ImageView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Renders one RecordsBean per row using item_car_source.
 */
public class CarSourceAdapter extends BaseQuickAdapter<CarSourceBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public CarSourceAdapter(List<CarSourceBean.RecordsBean> data) {
        super(R.layout.item_car_source, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CarSourceBean.RecordsBean dataBean) {
        baseViewHolder.setText(R.id.tv_carNumber, "车牌号：" + dataBean.getLicenseNumber())
                .setText(R.id.tv_receiveDriverName, dataBean.getVehicleTypeName())
                .setText(R.id.tv_status, dataBean.getLoadStatusName())
                .setText(R.id.tv_shipperAddress, dataBean.getDeparture())
                .setText(R.id.tv_via, dataBean.getThrough())
                .setText(R.id.tv_consigneeAddress, dataBean.getDestination())
                .setGone(R.id.ll_layout, TextUtils.isEmpty(dataBean.getThrough()));

        // The driver's head image is loaded with the circle options shared from CtmsBaseActivity.
        Glide.with(getContext())
                .load(dataBean.getHeadImg())
                .apply(CtmsBaseActivity.mCircleRequestOptions)
                .into(((ImageView) baseViewHolder.getView(R.id.iv_headImg)));

        baseViewHolder.setText(R.id.tv_driverName, dataBean.getDriverName());
        // mask the middle digits of the phone number
        try {
            // Keeps the first 3 characters and everything from index 7 on, e.g. "13812345678"
            // becomes "138****5678". A null number or one shorter than 7 characters throws. The
            // catch then shows it as it is, so a reused row keeps no earlier number.
            baseViewHolder.setText(R.id.tv_phone, dataBean.getDriverPhone().substring(0, 3) + "****" + dataBean.getDriverPhone().substring(7, dataBean.getDriverPhone().length()));
        } catch (Exception e) {
            baseViewHolder.setText(R.id.tv_phone, dataBean.getDriverPhone());
            e.printStackTrace();
        }
    }
}
