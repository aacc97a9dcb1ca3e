/*
 * Shows a paged, filterable list of freight records with a summary text from the server. Every
 * query goes through refreshData, which rebuilds the shared request parameters from page, date
 * bounds and search text and sends them through the presenter with a tag. Replies arrive in
 * success, which builds the adapter, refresh, which replaces its rows, or loadMore, which appends
 * rows; errors arrive in failed. The date picker, search icon, reset text and pull-to-refresh all
 * set page to 1 and reload, while the adapter's load-more hook moves page forward.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.freight_statistics;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.home.goods.GoodsNameBean;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.Date;
import java.util.List;

public class FreightStatisticsActivity extends CtmsBaseActivity implements BaseViewLoadingAndRefresh<String> {

    /**
     * An empty string means the bound is not set; once a date is picked it holds the picked day
     * plus " 00:00:00" (start) or " 23:59:59" (end).
     */
    private String fromDate = "";//开始时间
    private String toDate = "";//结束时间
    private List<GoodsNameBean.RecordsBean> mRecords;


    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_text)
    TextView tv_text;
    /**
     * This is the page number sent as pageNum. It starts at 1, is set back to 1 before every
     * reload and goes up by one for each load-more.
     */
    private int page = 1;
    private FreightStatisticsAdapter mFreightStatisticsAdapter;
    /**
     * It is created in initView before the first refreshData, and every request goes through it.
     */
    private BasePresenterImpl mPresenter;
    /**
     * This search text is sent as searchInfo. It is read from the input only when the search icon
     * is tapped, so typing alone does not change the query.
     */
    private String mSearchInfo = "";

    @Override
    protected int getContentViewX() {
        return R.layout.activity_freight_statistics;
    }

    @Override
    protected void initView() {
        appBar("运费统计");
        // The bar's right text acts as the reset button that onClick handles.
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("重置");
        setRecycleViewLayoutManager(mRecyclerView);
        // This activity is the refresh listener, so a pull calls onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The dialog opened here is closed in success, refresh or failed.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The first load uses tag 200, a reload from page 1 uses 201, and the next page uses 202.
        // refresh and loadMore use the adapter created in success; until it exists a reload is
        // sent as a first load.
        refreshData(200);
        // One picker serves both bounds. The time field, set just before show, tells the callback
        // which bound to fill.
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (time == 0) {
                    tv_startTime.setText(getTime(date));
                    fromDate = getTime(date) + " 00:00:00";
                } else {
                    tv_endTime.setText(getTime(date));
                    // The end bound is the end of the picked day, so that day's records count.
                    toDate = getTime(date) + " 23:59:59";
                }
                showDialog();
                // Changing either bound restarts at page 1 and keeps the current search text.
                page = 1;
                refreshData(201);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
    }

    private TimePickerView mPvTime;
    // 0: picking the start date, 1: picking the end date
    private int time;

    @Override
    @OnClick({R.id.iv_search, R.id.tv_startTime, R.id.tv_endTime, R.id.tv_right_text})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_search:
                mSearchInfo = getETString(et_content);
                showDialog();
                page = 1;
                // The search keeps the existing date bounds and starts again at page 1.
                refreshData(201);
                break;
            case R.id.tv_startTime:
                time = 0;
                mPvTime.show();
                break;
            case R.id.tv_endTime:
                time = 1;
                mPvTime.show();
                break;
            case R.id.tv_right_text:
                // Reset clears both bounds and the search, puts back the placeholder labels and
                // the empty input, and reloads page 1 with no filters.
                fromDate = "";//开始时间
                toDate = "";//结束时间
                mSearchInfo = "";
                tv_startTime.setText("开始时间");
                tv_endTime.setText("结束时间");
                et_content.setText("");
                showDialog();
                page = 1;
                refreshData(201);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps the current filters and only goes back to page 1.
        page = 1;
        refreshData(201);
    }

    private void refreshData(int tag) {
        // Clearing first leaves no key from an earlier request. All four keys are always sent,
        // with empty strings when a bound or the search is unset.
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("fromDate", fromDate);
        mParams.put("toDate", toDate);
        mParams.put("searchInfo", mSearchInfo);
        // Without an adapter (the first load failed) a reload builds the list as the first load does.
        mPresenter.getData(UrlContent.FREIGHT_STATISTICS_URL, mParams, mHeaders, tag == 201 && mFreightStatisticsAdapter == null ? 200 : tag);
    }

    @Override
    public void onLoadMore() {
        // page goes up before the request is sent. failed lowers it again, so a retry asks for the
        // same page.
        page = page + 1;
        refreshData(202);
    }

    @Override
    public void success(String oResult) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        FreightStatisticsBean parseBean = JsonUtils.GsonToBean(oResult, FreightStatisticsBean.class);
        List<FreightStatisticsBean.RecordsBean> data = parseBean.getData().getRecords();
        // Each call to success builds a new adapter over the records, makes it the list's adapter
        // and registers this activity for load-more.
        mFreightStatisticsAdapter = new FreightStatisticsAdapter(data);
        mRecyclerView.setAdapter(mFreightStatisticsAdapter);
        mFreightStatisticsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapter.getData();
            }
        });
        mFreightStatisticsAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // The check treats 10 records as a full page. For example, 7 records ends load-more at
        // once, while 10 leaves it on, so reaching the end of the list calls onLoadMore.
        if (10 > data.size()) {
            mFreightStatisticsAdapter.getLoadMoreModule().loadMoreEnd();
        }


        // The empty-state layout shows only when the reply has no records.
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        // The summary text is replaced on every reply, including each load-more.
        tv_text.setText(parseBean.getData().getSumObject());
    }

    @Override
    public void refresh(String oResult) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        FreightStatisticsBean parseBean = JsonUtils.GsonToBean(oResult, FreightStatisticsBean.class);
        List<FreightStatisticsBean.RecordsBean> data = parseBean.getData().getRecords();
        // setNewData replaces the rows with page 1. The adapter must already exist; while it is
        // null, refreshData sends a reload with the first-load tag.
        mFreightStatisticsAdapter.setNewData(data);
        if (10 > data.size()) {
            mFreightStatisticsAdapter.getLoadMoreModule().loadMoreEnd();
        }
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        tv_text.setText(parseBean.getData().getSumObject());
    }

    @Override
    public void loadMore(String oResult) {
        FreightStatisticsBean parseBean = JsonUtils.GsonToBean(oResult, FreightStatisticsBean.class);
        List<FreightStatisticsBean.RecordsBean> data = parseBean.getData().getRecords();
        // addData appends to the rows already shown. A short page ends load-more, and a full page
        // marks this load complete so the footer can ask for the next one.
        mFreightStatisticsAdapter.addData(data);
        if (10 > data.size()) {
            mFreightStatisticsAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mFreightStatisticsAdapter.getLoadMoreModule().loadMoreComplete();
        }
        tv_text.setText(parseBean.getData().getSumObject());

    }

    @Override
    public void others(String oResult, int code) {

    }

    @Override
    public void failed(String error) {
        hideDialog();
        // A failed load-more gives its page back and lets the footer offer a retry.
        mSwipeRefreshLayout.setRefreshing(false);
        // The isLoading check limits the page rollback to a load-more that was running. A failed
        // first load or reload leaves page at 1.
        if (mFreightStatisticsAdapter != null && mFreightStatisticsAdapter.getLoadMoreModule().isLoading()) {
            page--;
            mFreightStatisticsAdapter.getLoadMoreModule().loadMoreFail();
        }
        toastShow(error);
    }
}
