/*
 * Binds each driver record to an item_driver row. The row shows a selection icon, a circular
 * avatar loaded with Glide, the name, a rating bar with the score as text, the plate, vehicle
 * class, load weight and load status. Which rows count as chosen comes from a comma-joined string
 * of driver codes passed to setSelect, and that string must be set before any row binds.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.designated_driver;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.lanvalor.ntocc_ctms_shipperLT.MainActivity;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

public class DriverAdapter extends BaseQuickAdapter<DriverBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Comma-joined chosen codes. For example, "D1,D2" marks the records whose code is D1 or D2.
     */
    private String select;

    public void setSelect(String select) {
        this.select = select;
    }

    public DriverAdapter(List<DriverBean.RecordsBean> data) {
        super(R.layout.item_driver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverBean.RecordsBean item) {
        // The check looks for the code among the joined codes, and it only ever sets "1".
        // Deselecting a row must therefore also reset the item's flag.
        if (Arrays.asList(select.split(",")).contains(item.getCode())) {
            item.setSelect("1");
        }
        // The icon follows the record's own flag, so a flag set by a tap shows even if the code is
        // not in select.
        helper.setImageResource(R.id.iv_select, item.getSelect().equals("1") ? R.mipmap.choice2 : R.mipmap.choice1);
        Glide.with(getContext())
                .load(item.getPhoto())
                .apply(MainActivity.mCircleRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_driverAvatar));
        helper.setText(R.id.tv_driverName, item.getName());
        ((AppCompatRatingBar) helper.getView(R.id.rating_bar)).setRating(CtmsBaseActivity.getFloat(item.getScore()));
        helper.setText(R.id.tv_avgBasicGrade, item.getScore());
        helper.setText(R.id.tv_carNumber, item.getLicenseNumber());
        helper.setText(R.id.tv_vehicleClass, item.getClassificationName());
        helper.setText(R.id.tv_loadWeight, item.getLoadWeightName());
        helper.setText(R.id.tv_vehicleLoadStatusName, item.getLoadStatusName());
    }
}
