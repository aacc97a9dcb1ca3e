/*
 * Lists the user's bank cards in a paged, pull-to-refresh list and lets a row be deleted or made
 * the default card after a confirmation popup. Page requests go through the presenter with code
 * 200 while no adapter exists, 201 to reload page 1 into an existing adapter and 202 for the next
 * page; success() builds the adapter, refresh() replaces its rows and loadMore() appends to them.
 * A row click stores the row position, card code and action type in fields that the popup's
 * confirm handler and others() read later, so they must be set before the popup is shown.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.bank;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 银行卡
 */

public class BankCardActivity extends CtmsBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    /**
     * Stays null until the first successful load. Its nullness picks request code 200 or 201 and
     * guards the load-more check in failed().
     */
    private BankCardAdapter mBankCardAdapter;

    /**
     * One-based page number sent as pageNum. It is reset to 1 on every resume and refresh.
     */
    private int page = 1;
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void initView() {
        appBar("银行卡");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(BankCardActivity.this);

        showDialog();
        // The presenter must exist before onResume() calls getData(), or the first load has no
        // presenter to send it.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mCtmsPopupWindow = new CtmsPopupWindow(this);
        // Only the value "1" acts. The type set by the last row click chooses between delete (0)
        // and set default (1), and mCode names the card.
        mCtmsPopupWindow.setClickListener(value -> {
            if (value.equals("1")) {
                showDialog();
                // mParams is shared with getData(), so it is cleared first to keep pageNum out of
                // the delete or default request.
                mParams.clear();
                if (type == 0) {
                    mParams.put("codes", mCode);
                    // mPosition is passed as the request code, and others() removes the row at
                    // requestCode after a successful delete.
                    mPresenter.deleteData(UrlContent.BANK_CARD_URL, mParams, mHeaders, mPosition);
                } else {
                    // The card code goes in the URL path with no body params. The fixed request code
                    // 100 is not a row index.
                    mPresenter.putData(UrlContent.DEFAULT_CARD_URL + mCode, mParams, mHeaders, 100);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every time the screen comes back, page 1 is reloaded. This picks up a card added on the
        // add-card screen, and others() calls this method directly after a default change.
        page = 1;
        getData(mBankCardAdapter != null ? 201 : 200);
    }

    private void getData(int code) {
        // Only pageNum is sent, so anything left in mParams from a delete or default request is
        // dropped.
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.BANK_CARD_URL, mParams, mHeaders, code);
    }

    @OnClick({R.id.btn_addBank})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_addBank:
                openActivity(AddBankCardActivity.class);
                break;
            default:

        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Restarts from page 1 so the refreshed list replaces the old rows instead of appending to
        // them. Without an adapter (the first load failed) the list is built as on the first load.
        getData(mBankCardAdapter != null ? 201 : 200);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request. failed() rolls it back if the request fails.
        page++;
        getData(202);
    }

    @Override
    public void success(String value) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Each call makes a new adapter and registers the load-more and child-click listeners
        // again, replacing any earlier adapter.
        BankCardBean bankCardBean = JsonUtils.GsonToBean(value, BankCardBean.class);
        List<BankCardBean.RecordsBean> records = bankCardBean.getData().getRecords();
        mBankCardAdapter = new BankCardAdapter(records);
        mRecyclerView.setAdapter(mBankCardAdapter);
        mBankCardAdapter.getLoadMoreModule().setOnLoadMoreListener(BankCardActivity.this);

        // Only the right-hand area (delete) and the main row layout (set default) report clicks to
        // the listener below.
        mBankCardAdapter.addChildClickViewIds(R.id.ll_right, R.id.cl_layout);
        mBankCardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<BankCardBean.RecordsBean> data = adapter.getData();
                // Position and code are kept in fields because the popup confirms later, outside
                // this callback.
                mPosition = position;
                mCode = data.get(mPosition).getCode();
                switch (view.getId()) {
                    case R.id.ll_right:
                        type = 0;
                        mCtmsPopupWindow.setShow("操作提醒", "确定要删除银行卡吗？", "", "");
                        break;
                    case R.id.cl_layout:
                        type = 1;
                        mCtmsPopupWindow.setShow("操作提醒", "确定要设置此张银行卡位默认银行卡吗？", "", "");
                        break;
                    default:

                }
                mCtmsPopupWindow.showAtLocation(mLinearLayout, Gravity.CENTER, 0, 0);

            }
        });

        // Fewer than 10 records is taken as the last page. For example, 7 records end the
        // load-more footer, while 10 leave it able to fetch page 2.
        if (10 > records.size()) {
            mBankCardAdapter.getLoadMoreModule().loadMoreEnd();
        }
        // The empty-state view shows only when the list has no records.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String value) {
        mSwipeRefreshLayout.setRefreshing(false);
        BankCardBean bankCardBean = JsonUtils.GsonToBean(value, BankCardBean.class);
        List<BankCardBean.RecordsBean> records = bankCardBean.getData().getRecords();
        // The existing adapter is kept, so the listeners registered in success() stay in place and
        // only the rows are swapped.
        mBankCardAdapter.setNewData(records);
        if (10 > records.size()) {
            mBankCardAdapter.getLoadMoreModule().loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String value) {
        BankCardBean bankCardBean = JsonUtils.GsonToBean(value, BankCardBean.class);
        List<BankCardBean.RecordsBean> records = bankCardBean.getData().getRecords();
        // New records are appended after the rows already shown. The footer is re-armed only when
        // a full page of 10 or more came back.
        mBankCardAdapter.addData(records);
        if (10 > records.size()) {
            mBankCardAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mBankCardAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void failed(String error) {
        hideDialog();
        // A failed load-more gives its page back and lets the footer offer a retry.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mBankCardAdapter != null && mBankCardAdapter.getLoadMoreModule().isLoading()) {
            page--;
            mBankCardAdapter.getLoadMoreModule().loadMoreFail();
        }
        toastShow(error);
    }

    /**
     * State shared by the row-click listener, the popup's confirm handler and others().
     */
    private CtmsPopupWindow mCtmsPopupWindow;
    private String mCode;
    /**
     * type 0 means delete and 1 means set default. mPosition is the adapter index of the clicked
     * row.
     */
    private int mPosition, type = 0;

    @Override
    public void others(String value, int requestCode) {
        hideDialog();
        // The server message is shown whatever the outcome. Rows change only when status is 0.
        BaseBean baseBean = JsonUtils.GsonToBean(value, BaseBean.class);
        toastShow(baseBean.msg);
        if (baseBean.status == 0) {
            // A delete removes the row at requestCode, which carries mPosition. A default change
            // reloads page 1 so the default marker moves to the new card.
            if (type == 0)
                mBankCardAdapter.remove(requestCode);
            else
                onResume();
        }
    }

}
