/*
 * Shows one vehicle offer in full: rating, driver, phone, vehicle, remarks, route and creation
 * time. It reads everything from the RecordsBean that the list screen put under "bean" and sets
 * each value once in initView.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.car_source;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;

public class CarSourceInfoActivity extends CtmsBaseActivity {
    @BindView(R.id.rating_bar)
    AppCompatRatingBar mRatingBar;
    @BindView(R.id.tv_vehicleOwner)
    TextView tv_vehicleOwner;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_carInfo)
    TextView tv_carInfo;
    @BindView(R.id.tv_current_position)
    TextView tv_current_position;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    @BindView(R.id.tv_startingPlace)
    TextView tv_startingPlace;
    @BindView(R.id.tv_destination)
    TextView tv_destination;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_score)
    TextView tv_score;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_car_source_info;
    }

    @Override
    protected void initView() {
        appBar("车源详情");

        // The rating bar only displays the grade and is not meant to change it.
        mRatingBar.setClickable(false);

        // The extra must be present and of this type, since every line below reads from it.
        CarSourceBean.RecordsBean bean = (CarSourceBean.RecordsBean) getIntent().getSerializableExtra("bean");
        mRatingBar.setRating(bean.getGrade());
        // Concatenation with "" turns the numeric grade into text, so setText does not treat it as
        // a resource id.
        tv_score.setText("" + bean.getGrade());
        tv_vehicleOwner.setText(bean.getDriverName());
        // Unlike the list row, the number here is shown unmasked.
        tv_phone.setText(bean.getDriverPhone());
        tv_carInfo.setText(bean.getLicenseNumber() + " " + bean.getVehicleTypeName() + " " + bean.getLoadStatusName());
        tv_remarks.setText(bean.getContent());
        tv_startingPlace.setText(bean.getDeparture());
        tv_destination.setText(bean.getDestination());
        tv_time.setText(bean.getGmtCreated());
    }
}
