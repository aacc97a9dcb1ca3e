/*
 * Shows the user's transaction records as a paged list with pull-to-refresh and load-more.
 * initView requests page 1, and success creates the adapter and registers load-more. After that,
 * refresh replaces the list with page 1 and loadMore appends the next page. The page field holds
 * the last page requested, and any batch of fewer than ten records is treated as the last one.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.balance;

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

public class TransactionRecordsActivity extends CtmsBaseActivity implements BaseViewLoadingAndRefresh<String> {
  private BasePresenterImpl mPresenter;
  @BindView(R.id.swipe_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  private TransactionRecordsAdapter mTransactionRecordsAdapter;
  /**
   * Sent as pageNum. It is reset to 1 on refresh, incremented before each load-more, and
   * decremented when that load-more fails.
   */
  private int page = 1;
  @BindView(R.id.default_img)
  LinearLayout defaultImg;

  @Override
  protected void initView() {
    appBar("交易记录");
    setRecycleViewLayoutManager(mRecyclerView);
    mSwipeRefreshLayout.setOnRefreshListener(this);
    // The dialog stays up until success or failed hides it.
    showDialog();
    mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    getData(200);
  }

  @Override
  protected int getContentViewX() {
    return R.layout.activity_transaction_records;
  }

  /**
   * type is passed to the presenter unchanged: the callers use 200 for the first load, 201 for a
   * refresh and 202 for a load-more.
   */
  private void getData(int type) {
    mParams.clear();
    mParams.put("pageNum", page);
    mPresenter.getData(UrlContent.PAID_RECORD_URL, mParams, mHeaders, type);
  }

  @Override
  public void refresh(String data) {
    TransactionRecordsBean transactionRecordsBean = JsonUtils.GsonToBean(data, TransactionRecordsBean.class);
    List<TransactionRecordsBean.RecordsBean> records = transactionRecordsBean.getData().getRecords();
    // setNewData replaces the whole list, dropping any pages loaded before.
    mTransactionRecordsAdapter.setNewData(records);
    mSwipeRefreshLayout.setRefreshing(false);
    // The empty placeholder shows only when the refreshed page has no records.
    defaultImg.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    // A batch under ten is taken as the last page. For example, 7 records end load-more, while
    // exactly 10 leave it enabled.
    if (10 > records.size()) {
      mTransactionRecordsAdapter.getLoadMoreModule().loadMoreEnd();
    }
  }

  @Override
  public void loadMore(String data) {
    TransactionRecordsBean transactionRecordsBean = JsonUtils.GsonToBean(data, TransactionRecordsBean.class);
    List<TransactionRecordsBean.RecordsBean> records = transactionRecordsBean.getData().getRecords();
    // addData appends after the pages already shown.
    mTransactionRecordsAdapter.addData(records);
    if (10 > records.size()) {
      mTransactionRecordsAdapter.getLoadMoreModule().loadMoreEnd();
    } else {
      // A full page marks this load as finished, so the footer can trigger the next one.
      mTransactionRecordsAdapter.getLoadMoreModule().loadMoreComplete();
    }
  }

  @Override
  public void success(String data) {
    hideDialog();
    mSwipeRefreshLayout.setRefreshing(false);
    TransactionRecordsBean transactionRecordsBean = JsonUtils.GsonToBean(data, TransactionRecordsBean.class);
    List<TransactionRecordsBean.RecordsBean> records = transactionRecordsBean.getData().getRecords();
    // The adapter is created only here, and refresh and loadMore both use it.
    mTransactionRecordsAdapter = new TransactionRecordsAdapter(records);
    mRecyclerView.setAdapter(mTransactionRecordsAdapter);
    // Load-more is registered on each new adapter, because the listener belongs to that adapter's
    // load-more module.
    mTransactionRecordsAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    defaultImg.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    if (10 > records.size()) {
      mTransactionRecordsAdapter.getLoadMoreModule().loadMoreEnd();
    }
  }

  @Override
  public void others(String data, int code) {

  }

  @Override
  public void failed(String data) {
    hideDialog();
    // A failed load-more gives its page back and lets the footer offer a retry.
    mSwipeRefreshLayout.setRefreshing(false);
    if (mTransactionRecordsAdapter != null && mTransactionRecordsAdapter.getLoadMoreModule().isLoading()) {
      // Undoing the increment from onLoadMore means the retry asks for the same page again.
      page--;
      mTransactionRecordsAdapter.getLoadMoreModule().loadMoreFail();
    }
    toastShow(data);
  }

  @Override
  public void onRefresh() {
    page = 1;
    // Without an adapter (the first load failed) the list is built as on the first load.
    getData(mTransactionRecordsAdapter == null ? 200 : 201);
  }

  @Override
  public void onLoadMore() {
    // Advanced before the request, so getData sends the next page number.
    page++;
    getData(202);
  }
}
