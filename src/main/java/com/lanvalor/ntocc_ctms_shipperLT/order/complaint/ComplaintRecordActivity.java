/*
 * Shows a paged list of complaints for one order and driver, with a two-tab switch that picks the
 * type value sent with each request. Every fetch goes through getData(), which sends the current
 * page and tab; onResume, tab changes and pull-to-refresh all restart at page 1, while reaching
 * the list end asks for the next page. success() builds the adapter on the first reply, refresh()
 * replaces its rows, and loadMore() appends; a page of fewer than 10 rows ends loading. Tapping a
 * row opens ComplaintDetailsActivity with that complaint's code.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.complaint;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 投诉记录页面
 */
public class ComplaintRecordActivity extends CtmsBaseActivity implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tl_1)
    SegmentTabLayout mSegmentTabLayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    /**
     * Tab order must match onTabSelect: position 0 sets abnormalFrom 0 and position 1 sets 1.
     */
    private String[] mTitles = {"我投诉的", "投诉我的"};
    /**
     * Null until the first reply reaches success(); onResume and onRefresh pick their request code
     * by this null check.
     */
    private ComplaintRecordAdapter mComplaintRecordAdapter;
    /* 投诉方 */
    private int abnormalFrom = 0;
    /**
     * 1-based page number sent as pageNum; reset to 1 on any full reload, raised by onLoadMore and
     * lowered again when that load fails.
     */
    private int page=1;

    /**
     * Both codes come from the intent extras in initView and are sent unchanged with every page
     * request.
     */
    private String mDriverCode;
    private String mOrderCode;
    private BasePresenterImpl mPresenter;


    @Override
    protected void initView() {
        setRecycleViewLayoutManager(mRecyclerView);

        mOrderCode = getIntent().getStringExtra("orderCode");
        mDriverCode = getIntent().getStringExtra("driverCode");

        mSegmentTabLayout.setTabData(mTitles);
        // The activity is its own refresh and tab listener, so a pull calls onRefresh() and a tab
        // tap calls onTabSelect().
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSegmentTabLayout.setOnTabSelectListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onTabSelect(int position) {
        page=1;
        switch (position) {
            case 0:
                abnormalFrom = 0;
                break;
            case 1:
                abnormalFrom = 1;
                break;
        }
        // Calling onResume reuses its full reload: dialog, page 1, and the request code chosen by
        // whether the adapter exists.
        onResume();
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDialog();
        page=1;
        // 200 while no adapter exists and 201 after, since success() creates the adapter and
        // refresh() calls setNewData on the existing one.
        getData(mComplaintRecordAdapter==null?200:201);
    }

    /**
     * 获取 投诉记录
     */
    private void getData(int requestCode) {
        // mParams is shared across requests, so it is rebuilt in full each time from the current
        // page and tab.
        mParams.clear();
        mParams.put("orderRelationCode", mOrderCode);
        mParams.put("shipmentCode", UrlContent.USER_CODE);
        mParams.put("driverCode", mDriverCode);
        mParams.put("pageNum", page);
        /* 参数  0 我投诉的 1 被投诉的*/
        mParams.put("type", abnormalFrom);
        mPresenter.getData(UrlContent.COMPLAINT_RECORD_URL, mParams, mHeaders, requestCode);
    }

    @Override
    public void onRefresh() {
        page=1;
        getData(mComplaintRecordAdapter==null?200:201);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, and request code 202 marks an appended page; failed()
        // lowers page again if this load fails.
        page++;
        getData(202);
    }

    /**
     * 获取数据成功
     * @param jsonString success
     */
    @Override
    public void success(String jsonString) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Each reply here creates a fresh adapter from its rows and sets it on the list, then
        // attaches the click and load-more listeners to that instance.
        ComplaintRecordBean recordBean = JsonUtils.GsonToBean(jsonString, ComplaintRecordBean.class);
        List<ComplaintRecordBean.RecordsBean> dataListBeans = recordBean.getData().getRecords();
        mComplaintRecordAdapter = new ComplaintRecordAdapter(dataListBeans);
        mRecyclerView.setAdapter(mComplaintRecordAdapter);

        /** 跳转item详情 */
        mComplaintRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Rows are read from the adapter's current data, so positions stay right after
                // pages are appended.
                List<ComplaintRecordBean.RecordsBean> dataListBeanList = baseQuickAdapter.getData();
                mBundle.clear();
                mBundle.putSerializable("code", dataListBeanList.get(position).getCode());
                openActivity(ComplaintDetailsActivity.class, mBundle);
            }
        });
        /** 加载更多 */
        mComplaintRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // The check relies on a page size of 10: 7 rows ends loading, while exactly 10 leaves
        // load-more on for the next page.
        if (10>dataListBeans.size()){ mComplaintRecordAdapter.getLoadMoreModule().loadMoreEnd(); }

        /** 显示 无记录图层 */
        mLinearLayout.setVisibility(dataListBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }


    /**
     * 刷新数据
     * @param jsonString refresh
     */
    @Override
    public void refresh(String jsonString) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        ComplaintRecordBean recordBean = JsonUtils.GsonToBean(jsonString, ComplaintRecordBean.class);
        List<ComplaintRecordBean.RecordsBean> dataListBeans = recordBean.getData().getRecords();
        // setNewData replaces the rows of the adapter built by success(), keeping its listeners.
        mComplaintRecordAdapter.setNewData(dataListBeans);
        if (10>dataListBeans.size()){ mComplaintRecordAdapter.getLoadMoreModule().loadMoreEnd(); }
        /** 显示 无记录图层 */
        mLinearLayout.setVisibility(dataListBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String jsonString) {
        // No dialog or swipe state is touched, since onLoadMore shows neither.
        ComplaintRecordBean recordBean = JsonUtils.GsonToBean(jsonString, ComplaintRecordBean.class);
        List<ComplaintRecordBean.RecordsBean> dataListBeans = recordBean.getData().getRecords();
        /** 加载更多 */
        mComplaintRecordAdapter.addData(dataListBeans);
        // A full page of 10 calls loadMoreComplete so the footer can ask for the next page; a
        // shorter page ends loading.
        if (10>dataListBeans.size()){ mComplaintRecordAdapter.getLoadMoreModule().loadMoreEnd(); }
        else mComplaintRecordAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void failed(String message) {
        hideDialog();
        // A failed load-more gives its page back and lets the footer offer a retry.
        mSwipeRefreshLayout.setRefreshing(false);
        // The isLoading check tells a failed load-more apart from a failed first load or refresh,
        // which leaves page unchanged.
        if (mComplaintRecordAdapter != null && mComplaintRecordAdapter.getLoadMoreModule().isLoading()) {
            page--;
            mComplaintRecordAdapter.getLoadMoreModule().loadMoreFail();
        }
        toastShow(message);
    }

    @Override
    public void others(String jsonString, int requestCode) {

    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_complaint_record;
    }
}
