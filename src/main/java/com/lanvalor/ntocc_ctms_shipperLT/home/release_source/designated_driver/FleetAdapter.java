/*
 * Binds each fleet record to an item_fleet row with the selection icon, a circular image loaded
 * with Glide, the name and the vehicle count. Rows are marked as chosen when their code appears in
 * the comma-joined string given to setSelect. The icon is then drawn from the record's own flag.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.designated_driver;

import android.widget.ImageView;

import com.lanvalor.ntocc_ctms_shipperLT.MainActivity;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

public class FleetAdapter extends BaseQuickAdapter<FleetBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Comma-joined chosen codes. For example, "F1,F2" marks the records whose code is F1 or F2.
     */
    private String select;

    public void setSelect(String select) {
        this.select = select;
    }

    public FleetAdapter(List<FleetBean.RecordsBean> data) {
        super(R.layout.item_fleet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FleetBean.RecordsBean item) {
        // select must be set before binding. The match among the joined codes only marks rows as
        // chosen and never clears them.
        if (Arrays.asList(select.split(",")).contains(item.getCode())) {
            item.setSelect("1");
        }
        // Any flag other than "1" draws the unchosen icon.
        helper.setImageResource(R.id.iv_select, item.getSelect().equals("1") ? R.mipmap.choice2 : R.mipmap.choice1);
        Glide.with(getContext())
                .load(item.getPhone())
                .apply(MainActivity.mCircleRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_driverAvatar));
        helper.setText(R.id.tv_driverName, item.getName());
        helper.setText(R.id.tv_carCount, item.getVehicleCount());
    }
}
