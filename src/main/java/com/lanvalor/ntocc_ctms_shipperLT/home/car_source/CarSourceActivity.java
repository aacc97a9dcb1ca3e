/*
 * Shows a paged list of vehicle offers fetched from CAR_SOURCE_URL, with pull-to-refresh,
 * load-more paging and a tap-through to a detail screen. Every request goes through the presenter
 * with the fields page and mParams and carries a code: 200 for a first load, 201 for a refresh and
 * 202 for the next page. The matching callback then builds the list, replaces it or extends it.
 * Only success creates the adapter, and refresh and loadMore rely on it being there. failed hides
 * the dialog and stops the spinner, and rolls back a failed page.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.car_source;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.io.Serializable;
import java.util.List;

public class CarSourceActivity extends CtmsBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    private BasePresenterImpl mPresenter;
    private CarSourceAdapter mCarSourceAdapter;
    /**
     * One-based page number sent as pageNum. Loads and refreshes reset it to 1, onLoadMore
     * increments it before asking, and failed decrements it again when a page load fails, so a
     * retry asks for the same page.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_car_source;
    }

    @Override
    protected void initView() {
        appBar("车源信息");

        // The activity itself is the pull-to-refresh listener, so a swipe lands in onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // The blocking dialog is shown only for the first load; success and failed hide it, while
        // refresh and load-more rely on their own indicators.
        showDialog();
        page = 1;
        // mParams is shared by every request here, so each one clears it first and then adds
        // exactly pageNum and branchCode.
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        // Without an adapter (the first load failed) the list is built as on the first load.
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, mCarSourceAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMore() {
        // Advances before the request is sent. If the request fails while the footer is loading,
        // failed undoes this step.
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String gsonString) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        List<CarSourceBean.RecordsBean> data = JsonUtils.GsonToBean(gsonString, CarSourceBean.class).getData().getRecords();
        // Each success builds a fresh adapter and listeners and replaces the earlier one. Later
        // pages arrive through loadMore and never come here.
        mCarSourceAdapter = new CarSourceAdapter(data);
        mRecyclerView.setAdapter(mCarSourceAdapter);
        mCarSourceAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mCarSourceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                List data = baseQuickAdapter.getData();
                mBundle.clear();
                // Stored under "bean", the key CarSourceInfoActivity reads back in initView.
                mBundle.putSerializable("bean", (Serializable) data.get(i));
                openActivity(CarSourceInfoActivity.class, mBundle);
            }
        });
        // The phone icon must be registered as a child click view, or onItemChildClick never fires
        // for it.
        mCarSourceAdapter.addChildClickViewIds(R.id.iv_phone);
        mCarSourceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                List data = baseQuickAdapter.getData();
                if (view.getId() == R.id.iv_phone) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // Dials the full number from the record, not the masked form the adapter shows
                    // in the row.
                    intent.setData(Uri.parse("tel:" + ((CarSourceBean.RecordsBean) data.get(i)).getDriverPhone()));
                    startActivity(intent);
                }
            }
        });
        // fewer than a full page means there is nothing more to load
        if (10 > data.size()) {
            mCarSourceAdapter.getLoadMoreModule().loadMoreEnd();
        }
        // Shows the empty-state view only when the first page has zero records.
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String gsonString) {
        mSwipeRefreshLayout.setRefreshing(false);
        List<CarSourceBean.RecordsBean> data = JsonUtils.GsonToBean(gsonString, CarSourceBean.class).getData().getRecords();
        // Swaps the data into the adapter built by success. onRefresh asks for code 200 instead
        // when no adapter exists yet.
        mCarSourceAdapter.setNewData(data);
        if (10 > data.size()) {
            mCarSourceAdapter.getLoadMoreModule().loadMoreEnd();
        }
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String gsonString) {
        List<CarSourceBean.RecordsBean> data = JsonUtils.GsonToBean(gsonString, CarSourceBean.class).getData().getRecords();
        mCarSourceAdapter.addData(data);
        // Example: 10 records call loadMoreComplete, so the next scroll asks for page + 1, while 7
        // records call loadMoreEnd and the footer stops asking.
        if (10 > data.size()) {
            mCarSourceAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mCarSourceAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void others(String gsonString, int type) {

    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
        // A failed load-more gives its page back and lets the footer offer a retry.
        mSwipeRefreshLayout.setRefreshing(false);
        // The isLoading check limits the rollback to load-more failures. A failed first load or
        // refresh leaves page at 1, and a null adapter means the first load failed.
        if (mCarSourceAdapter != null && mCarSourceAdapter.getLoadMoreModule().isLoading()) {
            page--;
            mCarSourceAdapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
