/*
 * Binds each nearby vehicle to a row showing the driver's avatar, name, number plate, type and
 * distance.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.nearby_vehicles;

import android.widget.ImageView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class NearbyVehiclesAdapter extends BaseQuickAdapter<NearbyVehicleBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public NearbyVehiclesAdapter(List<NearbyVehicleBean.DataBean> data) {
        super(R.layout.item_nearby_vehicles, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyVehicleBean.DataBean item) {

        // Glide loads the avatar asynchronously with the request options held in
        // CtmsBaseActivity.mCircleRequestOptions, which every row shares.
        Glide.with(getContext()).load(item.getPhoto()).apply(CtmsBaseActivity.mCircleRequestOptions).into((ImageView) helper.getView(R.id.iv_driverAvatar));
        helper.setText(R.id.tv_driverName, item.getName());
        helper.setText(R.id.tv_numberPlate, item.getLicenseNumber());
        helper.setText(R.id.tv_driverType, item.getClassificationName());
        // The distance text gets a km suffix, so the value passed in is shown as kilometres.
        helper.setText(R.id.tv_distance, CtmsBaseActivity.getTextString(item.getDistance()) + "km");

    }
}
