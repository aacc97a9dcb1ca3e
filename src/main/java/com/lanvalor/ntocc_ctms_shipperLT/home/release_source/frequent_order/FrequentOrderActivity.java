/*
 * Lists the user's frequent orders page by page with isOftenOrder=1. When one is tapped, it
 * fetches the data for placing that order again and hands the data back to the caller as the
 * activity result. Requests carry 200 for the first load, 201 for a refresh and 202 for the next
 * page, and their replies are handled by success, refresh and loadMore; the re-order lookup uses
 * 10 and ends in others. recordsBaseNode is the list the adapter is built on, while
 * recordsBaseNodeLoadMore only carries each further page into addData.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.frequent_order;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.image.UploadBean;
import com.lanvalor.ntocc_ctms_shipperLT.order.OrderBean;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class FrequentOrderActivity extends CtmsBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    /**
     * Page sent as pageNum; refresh resets it, load-more raises it, and failed() lowers it when
     * that load fails.
     */
    private int page = 1;
    private BasePresenterImpl mPresenter;
    private List<BaseNode> recordsBaseNode = new ArrayList<>();
    /**
     * Scratch list reused for each further page; it is cleared before being filled.
     */
    private List<BaseNode> recordsBaseNodeLoadMore = new ArrayList<>();
    private FrequentOrderAdapter mFrequentOrderAdapter;
    /**
     * Result code set when a frequent order's data is returned.
     */
    public static final int FREQUENT_ORDER_CODE = 111;

    @Override
    protected void initView() {
        appBar("常发货源");//设置标题
        setRecycleViewLayoutManager(mRecyclerView);//设置RecyclerView样式
        mSwipeRefreshLayout.setOnRefreshListener(this);//设置刷新监听
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();//显示带文字的加载框
        getData(200);
    }

    public void getData(int code) {
        // mParams is shared with the re-order request, which clears it, so each page request
        // refills it.
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("isOftenOrder", 1);
        mPresenter.getData(UrlContent.ORDER_LIST_URL, mParams, mHeaders, code);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Without an adapter (the first load failed) the list is built as on the first load.
        getData(mFrequentOrderAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; failed() gives the page back on error.
        page++;
        getData(202);
    }

    @Override
    public void success(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        OrderBean orderBean = JsonUtils.GsonToBean(result, OrderBean.class);
        List<OrderBean.RecordsBean> records = orderBean.getData().getRecords();
        // Appends to the shared list, which is empty here both on the first load and on a refresh
        // after a failed first load, since nothing was added before.
        recordsBaseNode.addAll(records);
        //适配数据
        mFrequentOrderAdapter = new FrequentOrderAdapter(recordsBaseNode);
        mRecyclerView.setAdapter(mFrequentOrderAdapter);
        mFrequentOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                List data = baseQuickAdapter.getData();
                // The node adapter's list holds BaseNode items, so only order records start the
                // re-order request and other node types are ignored.
                Object item = data.get(i);
                if (item instanceof OrderBean.RecordsBean) {//明细
                    showDialog();
                    OrderBean.RecordsBean recordsBean = (OrderBean.RecordsBean) item;
                    mParams.clear();
                    // The order code is appended to the URL path and mParams goes out empty; the
                    // reply comes to others().
                    mPresenter.getData(UrlContent.AGAIN_ORDER_URL + recordsBean.getCode(), mParams, mHeaders, 10);
                }
            }
        });
        mFrequentOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        if (10 > records.size()) {//取出的数据少于每页条数,即没有下一页了,显示加载结束
            mFrequentOrderAdapter.getLoadMoreModule().loadMoreEnd();
        }

        // The placeholder follows the whole list, which on the first load is just this page.
        mLinearLayout.setVisibility(recordsBaseNode.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String result) {
        mSwipeRefreshLayout.setRefreshing(false);//刷新成功后隐藏刷新圈
        OrderBean orderBeanRefresh = JsonUtils.GsonToBean(result, OrderBean.class);
        List<OrderBean.RecordsBean> records1 = orderBeanRefresh.getData().getRecords();
        // Clears and refills the same list instance the adapter was built on, then passes it to
        // setNewData.
        recordsBaseNode.clear();
        recordsBaseNode.addAll(records1);
        mFrequentOrderAdapter.setNewData(recordsBaseNode);
        mLinearLayout.setVisibility(recordsBaseNode.isEmpty() ? View.VISIBLE : View.GONE);

        if (10 > records1.size()) {//取出的数据少于每页条数,即没有下一页了,显示加载结束
            mFrequentOrderAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String result) {
        // Cleared first so that addData receives only this page's rows.
        recordsBaseNodeLoadMore.clear();
        OrderBean orderBeanLoadMore = JsonUtils.GsonToBean(result, OrderBean.class);
        List<OrderBean.RecordsBean> records2 = orderBeanLoadMore.getData().getRecords();
        recordsBaseNodeLoadMore.addAll(records2);
        mFrequentOrderAdapter.addData(recordsBaseNodeLoadMore);

        if (10 > records2.size()) {//取出的数据少于每页条数,即没有下一页了,显示加载结束
            mFrequentOrderAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mFrequentOrderAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void failed(String failed) {
        hideDialog();
        // A failed load-more gives its page back and lets the footer offer a retry.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mFrequentOrderAdapter != null && mFrequentOrderAdapter.getLoadMoreModule().isLoading()) {
            page--;
            mFrequentOrderAdapter.getLoadMoreModule().loadMoreFail();
        }
        toastShow(failed);
    }

    @Override
    public void others(String data, int type) {
        // Every reply here is treated as the re-order result, because that is the only others
        // request this screen sends; a reply that cannot be parsed just hides the dialog and
        // leaves the screen open.
        hideDialog();
        UploadBean uploadBean;
        try {
            uploadBean = JsonUtils.GsonToBean(data, UploadBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent();
        // The parsed data goes back under the key "bean" with FREQUENT_ORDER_CODE, then the
        // activity closes.
        intent.putExtra("bean", uploadBean.getData());
        setResult(FREQUENT_ORDER_CODE, intent);
        finish();
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_frequent_order;
    }
}
