/*
 * Lists shipment statistics page by page, filtered by a start date, an end date and a cargo class
 * picked from a list loaded from the server. initView first asks for the cargo classes, then loads
 * page 1. The date picker, the class picker, the reset button and pull-to-refresh all set page
 * back to 1 and reload. Scrolling to the end asks for the next page. Replies come back through
 * success (builds the adapter), refresh (replaces the rows), loadMore (appends rows), others
 * (fills the class picker) and failed. These callbacks share page, the filter strings and the
 * adapter.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.shipping_statistics;

import android.view.View;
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShippingStatisticsActivity extends CtmsBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BasePresenterImpl mPresenter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ShippingStatisticsAdapter mShippingStatisticsAdapter;

    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    private TimePickerView mPvTime;
    /**
     * Tells the shared date picker which field it is editing: 0 means the start date and 1 means
     * the end date. onClick sets it just before the picker is shown.
     */
    private int time;
    private OptionsPickerView<String> mPvOptions;

    /**
     * Empty strings mean no filter and are sent as they are. The reset button puts all three back
     * to empty.
     */
    private String fromDate = "", toDate = "", coalType = ""; //发货统计，货类选择项
    private int page = 1;
    /**
     * Cargo classes from the server, in the same order as the names in coalTypes, so a picker
     * index can look up the matching code here.
     */
    private List<GoodsNameBean.RecordsBean> mRecords;

    private ArrayList<String> coalTypes = new ArrayList<>();

    @Override protected int getContentViewX() {
        return R.layout.activity_shipping_statistics;
    }

    @Override protected void initView() {
        appBar("发货统计");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("重置");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams and mHeaders come from the base class and are shared by every request, so each
        // request clears the map before filling it.
        mParams.clear();
        mParams.put("parentCode", "goodsBigType");
        mPresenter.getData(UrlContent.GOODS_LIST_URL, mParams, mHeaders, 10);

        // This is the only place code 200 is used. Resets use 201 and the next page uses 202.
        refreshData(200);

        //时间选择器
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (time == 0) {
                    tv_startTime.setText(getTime(date));
                    fromDate = getTime(date);
                } else {
                    tv_endTime.setText(getTime(date));
                    toDate = getTime(date);
                }
                showDialog();
                page = 1;
                refreshData(201);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();

        //货物类型选择器
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_type.setText(mRecords.get(options1).getName());
                coalType = mRecords.get(options1).getCode();
                showDialog();
                page = 1;
                refreshData(201);
            }
        }).build();

    }

    @OnClick({R.id.tv_startTime, R.id.tv_endTime, R.id.tv_type, R.id.tv_right_text})
    @Override public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_startTime:
                time = 0;
                mPvTime.show();
                break;
            case R.id.tv_endTime:
                time = 1;
                mPvTime.show();
                break;
            case R.id.tv_type:
                mPvOptions.show();
                break;
            case R.id.tv_right_text:
                fromDate = "";
                toDate = "";
                coalType = "";
                tv_startTime.setText("开始时间");
                tv_endTime.setText("结束时间");
                tv_type.setText("选择类型");
                showDialog();
                page = 1;
                refreshData(201);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshData(201);
    }

    /**
     * Builds a request from the current page and filters. Callers must update page before calling,
     * so that page 1 is sent for a reset and the incremented page for load-more.
     */
    private void refreshData(int code) {
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("fromDate", fromDate);
        mParams.put("toDate", toDate);
        mParams.put("cargoLargeClassCode", coalType);
        // Without an adapter (the first load failed) a reload builds the list as the first load does.
        mPresenter.getData(UrlContent.SHIPPING_STATISTICS_URL, mParams, mHeaders, code == 201 && mShippingStatisticsAdapter == null ? 200 : code);
    }

    @Override
    public void onLoadMore() {
        // Advances before the request. failed() steps the page back if this load-more does not
        // succeed.
        page++;
        refreshData(202);
    }

    @Override
    public void success(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        ShippingStatisticsBean bean = JsonUtils.GsonToBean(result, ShippingStatisticsBean.class);
        List<ShippingStatisticsBean.RecordsBean> records = bean.getData().getRecords();
        // A new adapter is built on every success call, and the load-more listener is attached to
        // it again.
        mShippingStatisticsAdapter = new ShippingStatisticsAdapter(records);
        mRecyclerView.setAdapter(mShippingStatisticsAdapter);
        mShippingStatisticsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mShippingStatisticsAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Pages hold 10 rows, so a shorter page is taken as the last one. For example, 7 records
        // stop any further load-more.
        if (10 > records.size()) {
            mShippingStatisticsAdapter.getLoadMoreModule().loadMoreEnd();
        }
        // Shows the empty-state view when there are no rows and hides it otherwise.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        ShippingStatisticsBean bean = JsonUtils.GsonToBean(result, ShippingStatisticsBean.class);
        List<ShippingStatisticsBean.RecordsBean> records = bean.getData().getRecords();
        // Replaces all rows, so the previous filter's results do not stay in the list.
        mShippingStatisticsAdapter.setNewData(records);
        if (10 > records.size()) {//展示全部
            mShippingStatisticsAdapter.getLoadMoreModule().loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String result) {
        ShippingStatisticsBean bean = JsonUtils.GsonToBean(result, ShippingStatisticsBean.class);
        List<ShippingStatisticsBean.RecordsBean> records = bean.getData().getRecords();
        mShippingStatisticsAdapter.addData(records);
        if (10 > records.size()) {//展示全部
            mShippingStatisticsAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            // A full page of 10 means there may be more rows, so the footer is set ready for the
            // next load.
            mShippingStatisticsAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void failed(String error) {
        hideDialog();
        // A failed load-more gives its page back and lets the footer offer a retry.
        mSwipeRefreshLayout.setRefreshing(false);
        // The null check covers a failure before any list exists. isLoading limits the page
        // rollback to load-more requests.
        if (mShippingStatisticsAdapter != null && mShippingStatisticsAdapter.getLoadMoreModule().isLoading()) {
            page--;
            mShippingStatisticsAdapter.getLoadMoreModule().loadMoreFail();
        }
        toastShow(error);
    }

    @Override
    public void others(String result, int code) {
        // Parses the cargo-class reply. If the record list is null, the picker keeps whatever
        // names it had.
        GoodsNameBean bean = JsonUtils.GsonToBean(result, GoodsNameBean.class);
        mRecords = bean.getData().getRecords();
        if (mRecords == null) {
            return;
        }
        for (int i = 0; i < mRecords.size(); i++) {
            coalTypes.add(mRecords.get(i).getName());
        }
        mPvOptions.setPicker(coalTypes);
    }
}
