/*
 * Shows a paged list of comments under two tabs, with pull-to-refresh and load-more. initView
 * binds the tabs and the swipe layout, builds a presenter and requests page 1. Each request sends
 * pageNum and commentType with a request id that tells apart a first load (200), a refresh (201)
 * and a next page (202). Replies arrive through success, refresh, loadMore or failed, which share
 * the adapter and the page counter. The adapter is created only in success, so refresh and tab
 * changes use id 200 until it exists.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.evaluation_list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;
import java.util.Objects;

public class EvaluationListActivity extends CtmsBaseActivity implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tl_1)
    SegmentTabLayout mSegmentTabLayout;
    @BindView(R.id.default_img)
    LinearLayout defaultImg;

    private EvaluationListAdapter mEvaluationListAdapter;
    private BasePresenterImpl mPresenter;

    /**
     * Tab order sets commentType: position 0 sends commentType 0 and position 1 sends 1, through
     * onTabSelect.
     */
    private String[] mTitles = {"我评论的", "评论我的"};

    /**
     * Page counter, starting at 1; onLoadMore raises it before its request, and failed lowers it
     * again if that request fails.
     */
    private int page = 1;
    private int commentType = 0;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_evaluation_list;
    }

    @Override
    protected void initView() {
        mSegmentTabLayout.setTabData(mTitles);
        mSegmentTabLayout.setOnTabSelectListener(this);
        swipeLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(recyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // This dialog is hidden again in success, refresh or failed.
        showDialog();
        getData(200);
    }

    private void getData(int requestId) {
        // mParams is shared by the whole activity, so it is cleared before each request to drop
        // keys left from earlier ones.
        mParams.clear();

        mParams.put("pageNum", page);
        mParams.put("commentType", commentType);

        mPresenter.getData(UrlContent.COMMENT_FORM_URL, mParams, mHeaders, requestId);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Without an adapter (the first load failed) the list is built as on the first load.
        getData(mEvaluationListAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so getData sends the next page, for example page 1
        // becomes 2.
        page++;
        getData(202);
    }

    @Override
    public void success(String s) {
        hideDialog();
        swipeLayout.setRefreshing(false);

        // Builds a fresh adapter from the first page and replaces any earlier one, then attaches
        // the load-more listener to that new adapter.
        EvaluationListBean evaluationListBean = JsonUtils.GsonToBean(s, EvaluationListBean.class);
        List<EvaluationListBean.RecordsBean> records = evaluationListBean.getData().getRecords();

        mEvaluationListAdapter = new EvaluationListAdapter(records);
        recyclerView.setAdapter(mEvaluationListAdapter);

        defaultImg.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);

        Objects.requireNonNull(mEvaluationListAdapter.getLoadMoreModule()).setOnLoadMoreListener(this);
        // A page is taken as 10 rows: a reply of 7 records means nothing more follows, so
        // load-more is ended, while exactly 10 leaves it enabled.
        if (10 > records.size()) {
            Objects.requireNonNull(mEvaluationListAdapter.getLoadMoreModule()).loadMoreEnd();
        }
    }

    @Override
    public void refresh(String s) {
        hideDialog();
        swipeLayout.setRefreshing(false);

        EvaluationListBean evaluationListBean = JsonUtils.GsonToBean(s, EvaluationListBean.class);
        List<EvaluationListBean.RecordsBean> records = evaluationListBean.getData().getRecords();

        // Replaces the rows in the existing adapter instead of building a new one, which needs
        // success to have run once.
        mEvaluationListAdapter.setNewData(records);
        defaultImg.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);

        if (10 > records.size()) {
            Objects.requireNonNull(mEvaluationListAdapter.getLoadMoreModule()).loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String s) {
        EvaluationListBean evaluationListBean = JsonUtils.GsonToBean(s, EvaluationListBean.class);
        List<EvaluationListBean.RecordsBean> records = evaluationListBean.getData().getRecords();

        // Appends the next page; 10 or more rows mark the load as complete so another page can be
        // asked for, and fewer rows end it.
        mEvaluationListAdapter.addData(records);

        if (10 > records.size()) {
            Objects.requireNonNull(mEvaluationListAdapter.getLoadMoreModule()).loadMoreEnd();
        } else {
            Objects.requireNonNull(mEvaluationListAdapter.getLoadMoreModule()).loadMoreComplete();
        }
    }

    @Override
    public void failed(String s) {
        hideDialog();
        // A failed load-more gives its page back and lets the footer offer a retry.
        swipeLayout.setRefreshing(false);
        // The null check covers a failure that comes before any first load has built the adapter.
        if (mEvaluationListAdapter != null && mEvaluationListAdapter.getLoadMoreModule().isLoading()) {
            page--;
            mEvaluationListAdapter.getLoadMoreModule().loadMoreFail();
        }
        toastShow(s);
    }

    @Override
    public void others(String result, int requestId) {
    }

    @Override
    public void onTabSelect(int position) {
        // The tab position becomes the commentType sent with the next request.
        commentType = position;
        showDialog();
        // Resets to page 1 and reuses onRefresh's request id, so the new tab's list starts
        // from its first page.
        page = 1;
        getData(mEvaluationListAdapter == null ? 200 : 201);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
