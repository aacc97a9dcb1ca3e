/*
 * Lets the user rate a driver on service and delivery speed and leave a text comment for an order,
 * then posts all of it through the presenter. initView reads the order, driver and vehicle codes
 * from the launching intent and builds the presenter. onClick checks both ratings and the trimmed
 * text, then fills the inherited mParams map and posts it. refresh shows the reply's msg and
 * closes the screen, while failed shows the error and hides the progress dialog.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.evaluation;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;

import java.util.ArrayList;

public class EvaluationActivity extends CtmsBaseActivity implements BaseView<String> {
    @BindView(R.id.rating_bar1)
    AppCompatRatingBar mRatingBar1;
    @BindView(R.id.rating_bar2)
    AppCompatRatingBar mRatingBar2;
    @BindView(R.id.et_content)
    EditText et_content;

    public ArrayList<String> mList = new ArrayList<>();
    /**
     * Read from the launching intent and sent unchanged with the post; each is null if its extra
     * is absent.
     */
    private String mOrderCode,mDriverCode,mVehicleCode;
    public ArrayList<String> images = new ArrayList<>();

    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void initView() {
        appBar("评价司机");
        mOrderCode = getIntent().getStringExtra("orderCode");
        mDriverCode = getIntent().getStringExtra("driverCode");
        mVehicleCode = getIntent().getStringExtra("vehicleCode");

        // Built after the codes are read so it exists before any click reaches postData.
        mPresenter = new BasePresenterImpl(this,this,new BaseModelImpl());
    }

    @Override
    @OnClick({R.id.btn_release})
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_release) {
            float serviceGrade = mRatingBar1.getRating();
            float speedGrade = mRatingBar2.getRating();
            // A rating of 0 or less stops the post with a prompt, and so does text that is only
            // spaces, because it trims to empty.
            if (serviceGrade<=0){
                toastShow("请给服务态度打分");
                return;
            }
            if (speedGrade<=0){
                toastShow("请给配送速度打分");
                return;
            }
            String content = et_content.getText().toString().trim();
            if (TextUtils.isEmpty(content)){
                toastShow("请输入评论内容");
                return;
            }

            showDialog();
            // mParams is inherited rather than declared here, so it is cleared first to drop keys
            // left by any earlier request.
            mParams.clear();
            mParams.put("orderCode",mOrderCode);
            mParams.put("driverCode",mDriverCode);
            mParams.put("vehicleCode",mVehicleCode);
            mParams.put("serviceGrade",serviceGrade);
            mParams.put("speedGrade",speedGrade);
            mParams.put("commentContent",content);
            // Fixed at 0, the same commentType the viewing screen sends for its first tab.
            mParams.put("commentType", 0);
            mPresenter.postData(UrlContent.EVALUATION_URL,mParams,mHeaders,201);
        }
    }

    @Override
    public void success(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void refresh(String data) {
        // Uses the reply only for its msg, which is shown before the screen closes.
        BaseBean bean = JsonUtils.GsonToBean(data,BaseBean.class);
        toastShow(bean.msg);
        finish();
    }

    @Override
    public void others(String data, int type) {
    }

    @Override
    public void finish() {
        // Hides the soft keyboard first so it does not stay up after the comment field is gone.
        KeyBoardUtils.hideSoftInput(this);
        super.finish();
    }

    @Override
    public void failed(String msg) {
        toastShow(msg);

        hideDialog();
    }
}
