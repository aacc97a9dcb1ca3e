/*
 * Loads one complaint by the code passed in the intent, fills the detail screen from the reply,
 * and lets the user send a satisfied or unsatisfied rating back. initView sends a GET with the
 * code appended to the detail URL. refresh() parses that reply, stores the complaint code in mCode
 * and shows the text, images and handling state. The two rating buttons send a PUT carrying mCode,
 * and success() closes the screen when the reply status is 0. Because mCode is set only in
 * refresh(), a rating sent before the detail reply arrives carries a null code.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.complaint;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.image.ShowPictureAdapter;
import com.lanvalor.ntocc_ctms_shipperLT.image.ViewPagerActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;

/**
 * 投诉详情页面
 *
 *           请求获取投诉详情数据。
 *           提交满意度。
 *           显示返回的数据
 */
public class ComplaintDetailsActivity extends CtmsBaseActivity implements BaseView<String> {

    /**
     * Each view below is assigned by ComplaintDetailsActivity_ViewBinding, which looks it up by id
     * in the activity's view tree.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @BindView(R.id.tv_complaintDescription)
    TextView tv_complaintDescription;
    @BindView(R.id.tv_processingStatus)
    TextView tv_processingStatus;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_processResult)
    TextView tv_processResult;
    @BindView(R.id.tv_satisfaction)
    TextView tv_satisfaction;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_sit)
    TextView tv_sit;

    /**
     * Complaint code taken from the detail reply in refresh(); sent as the "code" parameter of
     * each satisfaction PUT.
     */
    private String mCode;
    /**
     * Created in initView; both the detail GET and the satisfaction PUTs go through this one
     * presenter, told apart by request code.
     */
    private BasePresenterImpl mPresenter;


    @Override
    protected void initView() {
        appBar("投诉详情");

        // Four columns, so the complaint images show in rows of four; nine images take three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // The record list's item click puts the complaint code in its bundle under this same
        // "code" key.
        String code = getIntent().getStringExtra("code");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        showDialog();
        // mParams is shared with every request of the activity, so it is emptied first; the code
        // travels in the URL path, not as a parameter.
        mParams.clear();
        // Request code 201 marks the detail load, apart from the 200 used by the rating PUTs.
        mPresenter.getData(UrlContent.COMPLAINT_DETAILS_URL + code, mParams, mHeaders, 201);
    }

    @OnClick({R.id.btn_satisfied, R.id.btn_unSatisfied})
    public void onClick(View view) {
        super.onClick(view);

        /* 是否满意参数 1 满意，2 不满意 */
        switch (view.getId()) {
            case R.id.btn_satisfied: {

                // Each PUT shows the loading dialog; both success() and failed() hide it again.
                showDialog();
                mParams.clear();
                mParams.put("code", mCode);
                mParams.put("satisfy", 1);
                mPresenter.putData(UrlContent.SATISFY_URL, mParams, mHeaders, 200);
                break;
            }
            case R.id.btn_unSatisfied: {

                showDialog();
                mParams.clear();
                mParams.put("code", mCode);
                mParams.put("satisfy", 2);
                mPresenter.putData(UrlContent.SATISFY_URL, mParams, mHeaders, 200);
                break;
            }
        }
    }

    /**
     * 提交满意度成功
     * @param jsonString success
     */
    @Override
    public void success(String jsonString) {
        // The reply message is shown whatever the status, but only status 0 closes the screen, so
        // a rejected rating leaves the user here to try again.
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(jsonString, BaseBean.class);
        toastShow(baseBean.msg);
        if (baseBean.status == 0) {
            finish();
        }
    }


    /**
     * 显示数据
     * @param jsonString refresh
     */
    @Override
    public void refresh(String jsonString) {
        hideDialog();
        ComplaintDetailsBean detailsBean = JsonUtils.GsonToBean(jsonString, ComplaintDetailsBean.class);
        ComplaintDetailsBean.DataBean mDataBean = detailsBean.getData();
        // Stored for the rating buttons.
        mCode = mDataBean.getCode();
        // Type "0" labels the name as the person complained about; any other type value labels it
        // as the complainant.
        tv_text.setText(mDataBean.getType().equals("0")?"被投诉人：":"投诉人：");
        tv_name.setText(mDataBean.getDriverName());
        tv_orderNumber.setText(mDataBean.getRelationNumber());
        tv_complaintDescription.setText(mDataBean.getContent());
        tv_time.setText(mDataBean.getOccurrenceTime());

        ArrayList<String> abnormalImageList = mDataBean.getImageList();
        // A new adapter is set on each call, replacing any earlier image list.
        ShowPictureAdapter mPictureAdapter = new ShowPictureAdapter(abnormalImageList);
        mRecyclerView.setAdapter(mPictureAdapter);

        /** 是否已处理 */
        boolean isProcess = mDataBean.getIsHandle()!=null&& mDataBean.getIsHandle().equals("1");
        // Only the string "1" counts as handled; null or any other value shows the in-progress
        // label.
        tv_processingStatus.setText(isProcess?"已处理":"处理中");
        tv_processResult.setText(mDataBean.getHandleIdea());
        // The rating row ll_layout is shown only for a handled complaint of type "0" whose satisfy
        // is "0", and hidden for a handled type "0" one already rated; for other complaints its
        // visibility is left as the layout sets it.
        if (isProcess){ if ( mDataBean.getType().equals("0")){  ll_layout.setVisibility(mDataBean.getSatisfy().equals("0")?View.VISIBLE:View.GONE); }}
        // satisfy "0" hides the rating text; "1" then reads 满意 and any other value, such as "2",
        // reads 不满意.
        tv_satisfaction.setVisibility(mDataBean.getSatisfy().equals("0")?View.GONE:View.VISIBLE);
        tv_satisfaction.setText("满意度:"+(mDataBean.getSatisfy().equals("1")?"满意":"不满意"));

        /** item 点击查看图片 */
        mPictureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // mBundle is shared, so it is cleared before carrying the whole image list and the
                // tapped position i; the viewer then opens at image i of the list, e.g. the third
                // image for i = 2.
                mBundle.clear();
                mBundle.putSerializable("imageList", abnormalImageList);
                mBundle.putInt("page", i);
                openActivity(ViewPagerActivity.class, mBundle);
            }
        });
    }

    @Override
    public void failed(String message) {
        // A failed detail load or PUT shows the message and hides the dialog but leaves the screen
        // open.
        toastShow(message);
        hideDialog();
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_complaint_details;
    }

    /**
     * Only one detail record is loaded, so load-more and other request-code replies are left
     * empty.
     */
    @Override
    public void loadMore(String jsonString) {

    }

    @Override
    public void others(String jsonString, int requestCode) {

    }
}
