/*
 * Shows a paged, pull-to-refresh list of branches from the server and hands the tapped one back to
 * the caller. initView sends the first request. Each reply is parsed into BranchCodeBean and
 * reaches the callback that matches the request code it was sent with: 200 goes to success, which
 * builds the adapter; 201 goes to refresh, which swaps the rows; 202 goes to loadMore, which
 * appends them. The page field is shared by these paths: refresh resets it to 1, load-more
 * increments it before asking, and a failed load-more decrements it again.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.authentication;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class BranchCodeActivity extends CtmsBaseActivity implements BaseViewLoadingAndRefresh<String> {

    /**
     * Sent as the result code, not RESULT_OK, when a branch is picked; the caller recognises the
     * pick by comparing resultCode with this value.
     */
    public static final int BRANCH_CODES = 119;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    private BasePresenterImpl mPresenter;
    /**
     * Page number of the latest request, starting at 1 and sent as pageNum.
     */
    private int page = 1;
    private BranchCodeAdapter mBranchCodeAdapter;

    @Override
    protected void initView() {
        appBar("机构");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPresenter = new BasePresenterImpl<>(this, this, new BaseModelImpl<>());
        showDialog();
        getData(200);
    }

    /**
     * Rebuilds the inherited mParams map on every call, since all requests reuse it. It holds the
     * current page plus UrlContent.BRANCH_CODE as parentCode, a static that a branch pick in
     * CertificationActivity overwrites.
     */
    private void getData(int requestCode) {
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("parentCode",UrlContent.BRANCH_CODE);
        mPresenter.getData(UrlContent.BRANCH_LIST_URL, mParams, mHeaders, requestCode);
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_branch_code;
    }

    /**
     * Handles the first load: it builds a new adapter around the records and attaches the
     * load-more and click listeners, so refresh and loadMore can rely on mBranchCodeAdapter being
     * set afterwards.
     */
    @Override
    public void success(String s) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        BranchCodeBean bean = JsonUtils.GsonToBean(s, BranchCodeBean.class);
        List<BranchCodeBean.RecordsBean> records = bean.getData().getRecords();
        mBranchCodeAdapter = new BranchCodeAdapter(records);
        mRecyclerView.setAdapter(mBranchCodeAdapter);
        mBranchCodeAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mBranchCodeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BranchCodeBean.RecordsBean recordsBean = (BranchCodeBean.RecordsBean) adapter.getData().get(position);

                Intent intent = new Intent();
                intent.putExtra("bean", recordsBean);
                // The chosen record travels in the result Intent as the "bean" extra;
                // CertificationActivity reads it back with getSerializableExtra.
                setResult(BRANCH_CODES, intent);
                BranchCodeActivity.this.finish();
            }
        });
        // A page is taken to hold ten rows. A page of 7 means nothing more to fetch, so the footer
        // stops asking; a page of exactly 10 leaves it enabled.
        if (records.size()<10){
            mBranchCodeAdapter.getLoadMoreModule().loadMoreEnd();
        }
        // The placeholder shows only when the list came back empty.
        mLinearLayout.setVisibility(records.isEmpty()?View.VISIBLE: View.GONE);

    }

    @Override
    public void others(String s, int requestCode) {

    }

    /**
     * Replaces the rows with the first page after a pull-to-refresh, and needs the adapter that
     * success built.
     */
    @Override
    public void refresh(String s) {
        mSwipeRefreshLayout.setRefreshing(false);
        BranchCodeBean bean = JsonUtils.GsonToBean(s, BranchCodeBean.class);
        List<BranchCodeBean.RecordsBean> records = bean.getData().getRecords();
        mBranchCodeAdapter.setNewData(records);
        if (records.size()<10){
            mBranchCodeAdapter.getLoadMoreModule().loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty()?View.VISIBLE: View.GONE);
    }

    /**
     * Appends the next page. loadMoreComplete lets the footer ask again only when a full page of
     * ten arrived. For example, pages of 10, 10 and 3 rows make three requests and then paging
     * stops.
     */
    @Override
    public void loadMore(String s) {
        BranchCodeBean bean = JsonUtils.GsonToBean(s, BranchCodeBean.class);
        List<BranchCodeBean.RecordsBean> records = bean.getData().getRecords();
        mBranchCodeAdapter.addData(records);
        if (records.size()<10){
            mBranchCodeAdapter.getLoadMoreModule().loadMoreEnd();
        }else {
            mBranchCodeAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void failed(String s) {
        hideDialog();
        // A failed load-more gives its page back and lets the footer offer a retry.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mBranchCodeAdapter != null && mBranchCodeAdapter.getLoadMoreModule().isLoading()) {
            page--;
            mBranchCodeAdapter.getLoadMoreModule().loadMoreFail();
        }
        toastShow(s);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts paging from the first page. Without an adapter (the first load failed)
        // the list is built as on the first load.
        page = 1;
        getData(mBranchCodeAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMore() {
        // Increments before asking, so pageNum names the page wanted; failed undoes the increment
        // if the request fails.
        page++;
        getData(202);
    }
}
