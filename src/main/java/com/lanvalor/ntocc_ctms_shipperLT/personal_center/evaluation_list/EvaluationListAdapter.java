/*
 * Renders each comment record as one row of item_evaluation_list: driver photo and name, star
 * rating, order number, creation time, comment text and route. Implementing LoadMoreModule gives
 * the adapter the load-more module that the list screen drives.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.evaluation_list;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 *评价列表
 */

public class EvaluationListAdapter extends BaseQuickAdapter<EvaluationListBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public EvaluationListAdapter(List<EvaluationListBean.RecordsBean> data) {
        super(R.layout.item_evaluation_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationListBean.RecordsBean item) {
        // Loads the driver photo with the shared circle request options into the row's head image
        // view.
        Glide.with(getContext())
                .load(item.getDriverHeadImg())
                .apply(CtmsBaseActivity.mCircleRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_headImg));

        helper.setText(R.id.tv_driverName, item.getDriverName());

        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        // The same service grade feeds the star bar, through getFloat, and the numeric text below
        // it.
        ratingBar.setRating(CtmsBaseActivity.getFloat(item.getServiceGrade()));

        helper.setText(R.id.tv_avgBasicGrade, String.valueOf(item.getServiceGrade()));

        helper.setText(R.id.tv_orderNumber, "订单号: " + item.getMainOrderNumber());
        helper.setText(R.id.tv_info, item.getGmtCreated());
        helper.setText(R.id.tv_commentContent, item.getCommentContent());

        // The route reads as the loading address, then " -- ", then the delivery address.
        helper.setText(R.id.tv_route, item.getLoadingAddress() + " -- " + item.getDeliveryAddress());
    }
}
