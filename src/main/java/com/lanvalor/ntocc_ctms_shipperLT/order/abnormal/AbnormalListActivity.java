/*
 * Shows the exception history of one record as a pull-to-refresh list. initView reads the "code"
 * extra and requests ABNORMAL_MESSAGE_URL with that code appended, tagged 200; pull-to-refresh
 * repeats the same request tagged 201. Both success and refresh parse the JSON into
 * AbnormalListBean and hand its data list to AbnormalListAdapter. They also toggle the default_img
 * layout: visible for an empty list or a failed request, hidden otherwise. Load-more and other
 * response codes are left empty.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.abnormal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 异常页面
 */


public class AbnormalListActivity extends CtmsBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private BasePresenterImpl mPresenter;

    /**
     * Read once in initView and appended directly onto the request URL path by both the first load
     * and every refresh.
     */
    private String mCode;

    /**
     * Stays null until a response arrives; refresh builds it when absent and otherwise only swaps
     * its data.
     */
    private AbnormalListAdapter mAbnormalListAdapter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_abnormal_list;
    }

    @Override
    protected void initView() {
        appBar("异常历史");

        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mCode = getIntent().getStringExtra("code");

        // This activity is passed both as the context and as the view that receives the callbacks.
        mPresenter = new BasePresenterImpl(this,this,new BaseModelImpl());

        showDialog();
        // mParams belongs to the base class and can keep entries from earlier requests, so it is
        // cleared and the record is identified only by the code in the path.
        mParams.clear();
        mPresenter.getData(UrlContent.ABNORMAL_MESSAGE_URL + mCode,mParams,mHeaders,200);

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        mParams.clear();
        mPresenter.getData(UrlContent.ABNORMAL_MESSAGE_URL + mCode,mParams,mHeaders,201);
    }

    @Override
    public void success(String json) {
        hideDialog();

        List<AbnormalListBean.DataBean> list = JsonUtils.GsonToBean(json, AbnormalListBean.class).getData();

        mAbnormalListAdapter = new AbnormalListAdapter(list);
        mRecyclerView.setAdapter(mAbnormalListAdapter);

        // The default layout shows only for an empty list, e.g. 0 records → VISIBLE, 3 records →
        // GONE.
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String json) {

    }

    @Override
    public void refresh(String json) {

        mSwipeRefreshLayout.setRefreshing(false);

        List<AbnormalListBean.DataBean> list = JsonUtils.GsonToBean(json, AbnormalListBean.class).getData();

        // A refresh can arrive before any first load succeeded, for example after a failure, so
        // the adapter is created here when it is still missing.
        if(mAbnormalListAdapter == null) {
            mAbnormalListAdapter = new AbnormalListAdapter(list);
            mRecyclerView.setAdapter(mAbnormalListAdapter);
        }else{
            mAbnormalListAdapter.setNewData(list);
        }

        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void others(String json, int code) {

    }

    @Override
    public void failed(String message) {
        // Either request can fail, so both the loading dialog and the refresh spinner are stopped,
        // and the default layout is shown over whatever list is present.
        hideDialog();

        mSwipeRefreshLayout.setRefreshing(false);
        mLinearLayout.setVisibility(View.VISIBLE);
    }
}
