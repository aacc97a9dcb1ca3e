/*
 * Shows the trace entries of one order, whose code arrives in the intent extra "code", in a
 * pull-to-refresh list. initView sends the first request to ORDER_TRACE_URL plus that code behind
 * a loading dialog with request code 200, and onRefresh repeats it with 201. success answers the
 * first load by building a new adapter, while refresh reuses an existing one. The default_img
 * placeholder is shown when the list is empty or a request failed, and hidden otherwise.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.order_trace;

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

public class OrderTraceActivity extends CtmsBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private OrderTraceAdapter mOrderTraceAdapter;
    private BasePresenterImpl mPresenter;
    private String mCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_order_trance;
    }

    @Override
    protected void initView() {
        appBar("节点跟踪");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // With no "code" extra, mCode is null, and string concatenation then puts the text "null"
        // at the end of the URL.
        mCode = getIntent().getStringExtra("code");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        // mParams is shared with the base class, so it is cleared to send no leftover query
        // values; the order code travels in the path instead.
        mParams.clear();
        mPresenter.getData(UrlContent.ORDER_TRACE_URL + mCode, mParams, mHeaders, 200);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        mParams.clear();
        mPresenter.getData(UrlContent.ORDER_TRACE_URL + mCode, mParams, mHeaders, 201);
    }

    @Override
    public void success(String json) {
        hideDialog();
        OrderTraceBean orderTraceBean = JsonUtils.GsonToBean(json, OrderTraceBean.class);
        List<OrderTraceBean.DataBean> list = orderTraceBean.getData();
        mOrderTraceAdapter = new OrderTraceAdapter(list);
        mRecyclerView.setAdapter(mOrderTraceAdapter);
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String json) {
        mSwipeRefreshLayout.setRefreshing(false);
        OrderTraceBean orderTraceBean = JsonUtils.GsonToBean(json, OrderTraceBean.class);
        List<OrderTraceBean.DataBean> list = orderTraceBean.getData();
        // A pull refresh can land before any adapter exists, for example after the first load
        // failed, so one is created here; otherwise only its data is swapped.
        if (mOrderTraceAdapter == null) {
            mOrderTraceAdapter = new OrderTraceAdapter(list);
            mRecyclerView.setAdapter(mOrderTraceAdapter);
        } else {
            mOrderTraceAdapter.setNewData(list);
        }
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String json) {

    }

    @Override
    public void failed(String error) {
        hideDialog();
        // Either request may have failed, so both the dialog and the refresh spinner are stopped.
        mSwipeRefreshLayout.setRefreshing(false);
        mLinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void others(String json, int requestCode) {

    }
}
