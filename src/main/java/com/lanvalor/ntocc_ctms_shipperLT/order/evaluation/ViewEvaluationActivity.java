/*
 * Shows one order comment for either of two directions, chosen by a two-tab segment control:
 * comments the user wrote and comments about the user. initView reads the order, driver and
 * vehicle codes, builds the presenter and loads tab 0. Each tab switch stores its index in
 * mPosition and requests again, sending that index as commentType. success fills the rating bars
 * and text and swaps the placeholder for the content, and failed does the reverse. mPosition is
 * shared between request and reply, so it also decides how the reply is laid out.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.evaluation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

public class ViewEvaluationActivity extends CtmsBaseActivity implements BaseView<String>, OnTabSelectListener {
    @BindView(R.id.tl_1)
    SegmentTabLayout mSegmentTabLayout;
    @BindView(R.id.rating_bar1)
    AppCompatRatingBar rating_bar1;
    @BindView(R.id.rating_bar2)
    AppCompatRatingBar rating_bar2;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.ll_layout1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.default_img)
    LinearLayout default_img;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_text2)
    TextView tv_text2;

    /**
     * A tab's index in this array is the commentType sent, so reordering the labels changes which
     * comments each tab loads.
     */
    private String[] mTitles = {"我评论的", "评论我的"};
    /**
     * Index of the selected tab, 0 or 1; success reads it again to decide whether the speed row
     * shows.
     */
    private int mPosition = 0;
    private String mOrderCode,mDriverCode,mVehicleCode;

    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_view_evaluation;
    }

    @Override
    protected void initView() {
        mSegmentTabLayout.setTabData(mTitles);
        mSegmentTabLayout.setOnTabSelectListener(this);
        mOrderCode = getIntent().getStringExtra("orderCode");
        mDriverCode = getIntent().getStringExtra("driverCode");
        mVehicleCode = getIntent().getStringExtra("vehicleCode");


        mPresenter = new BasePresenterImpl(this,this,new BaseModelImpl());
        // Must follow the presenter's creation and the intent reads, since getData uses both; this
        // loads the first tab when the screen opens.
        onTabSelect(0);
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId()==R.id.iv_back){
            finish();
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        ViewEvaluationBean bean = JsonUtils.GsonToBean(data,ViewEvaluationBean.class);
        ViewEvaluationBean.DataBean dataBean = bean.getData();
        mLinearLayout.setVisibility(View.VISIBLE);
        default_img.setVisibility(View.GONE);
        // Only tab 0 shows the speed grade; with mPosition 1 the row mLinearLayout1 is hidden and
        // rating_bar2 keeps its last value, while the service grade and text are set for both
        // tabs.
        if (mPosition==0){
            rating_bar2.setRating(getFloat(dataBean.getSpeedGrade()));
            mLinearLayout1.setVisibility(View.VISIBLE);
        }else {
            mLinearLayout1.setVisibility(View.GONE);
        }
        rating_bar1.setRating(getFloat(dataBean.getServiceGrade()));
        tv_content.setText(dataBean.getCommentContent());
    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void refresh(String data) {
    }

    @Override
    public void others(String data, int type) {
    }

    @Override
    public void failed(String msg) {
        // Any failure, including one on a tab switch, hides the content and shows the default_img
        // placeholder; msg is not displayed.
        hideDialog();
        mLinearLayout.setVisibility(View.GONE);
        default_img.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTabSelect(int position) {
        mPosition = position;
        getData();
    }

    /**
     * Left empty, so tapping the tab that is already selected does not reload.
     */
    @Override
    public void onTabReselect(int position) {
    }

    private void getData() {
        showDialog();
        // Cleared first because mParams is inherited and may still hold keys from an earlier
        // request.
        mParams.clear();
        mParams.put("orderCode",mOrderCode);
        mParams.put("driverCode",mDriverCode);
        mParams.put("vehicleCode",mVehicleCode);
        // Selecting the second tab sets mPosition to 1, so commentType 1 is sent.
        mParams.put("commentType", mPosition);
        mPresenter.getData(UrlContent.EVALUATION_DETAILS_URL,mParams,mHeaders,200);
    }
}
