/*
 * Shows a paged list of receipt statistics that the user filters by start date, end date and cargo
 * type, with a reset button in the app bar. initView creates the presenter, asks for the
 * cargo-type list with code 10 and the first page with code 200. Picking a filter or pressing
 * reset changes the shared filter fields and reloads page 1 with code 201, and scrolling to the
 * end asks for the next page with code 202. refreshData builds every list request from page,
 * fromDate, toDate and coalType in the shared mParams map, and replies come back through success,
 * refresh, loadMore, failed or others. A page with fewer than ten rows ends paging.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.receipt_statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.shipping_statistics.ShippingStatisticsBean;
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

/**
 * The activity is passed as its own presenter view, as the swipe listener and as the load-more
 * listener, so every callback lands here.
 */
public class ReceiptStatisticsActivity extends CtmsBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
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
    private ReceiptStatisticsAdapter mReceiptStatisticsAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Which date the time picker fills: 0 for start, any other value for end; onClick sets it just
     * before the picker opens.
     */
    private int time;
    /**
     * 时间选择器
     */
    private TimePickerView mPvTime;
    /**
     * 统计时间
     */
    private String fromDate = "";
    /**
     * Both dates hold the picker's formatted text; they stay empty until picked or after reset and
     * are then sent as empty strings.
     */
    private String toDate = "";
    /**
     * 煤种
     */
    private String coalType = "";
    /**
     * Shows the names in coalTypes; the chosen index is read back from mRecords, which works
     * because others fills both lists in the same order.
     */
    private OptionsPickerView<String> mPvOptions;
    private List<GoodsNameBean.RecordsBean> mRecords;
    /**
     * 1-based page number; every reload sets it back to 1, onLoadMore moves it forward and failed
     * moves it back.
     */
    private int page = 1;
    private ArrayList<String> coalTypes = new ArrayList<>();

    @Override
    protected int getContentViewX() {
        return R.layout.activity_receipt_statistics;
    }

    @Override
    protected void initView() {
        appBar("收货统计");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("重置");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is the same map refreshData fills, so it is cleared to drop keys from any
        // earlier request.
        mParams.clear();
        mParams.put("parentCode", "goodsBigType");
        mPresenter.getData(UrlContent.GOODS_LIST_URL, mParams, mHeaders, 10);
        // The first page uses code 200, the code refreshData also falls back to when no adapter
        // exists yet.
        refreshData(200);
        //时间选择器
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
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
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: picking the third name gives options1 = 2, so both the label and the
                // code come from mRecords.get(2).
                tv_type.setText(mRecords.get(options1).getName());
                coalType = mRecords.get(options1).getCode();
                showDialog();
                page = 1;
                refreshData(201);
            }
        })
                .build();
    }

    @OnClick({R.id.tv_startTime, R.id.tv_endTime, R.id.tv_type,R.id.tv_right_text})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // All four bound views share this handler and are told apart by id.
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
                //重置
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
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps the current filters and only goes back to the first page.
        page = 1;
        refreshData(201);
    }

    /**
     * The whole query is rebuilt from the fields on each call, so filters carry over into paging;
     * isSign is sent as 1 every time.
     */
    private void refreshData(int requestCode) {
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("fromDate", fromDate);
        mParams.put("toDate", toDate);
        mParams.put("cargoLargeClassCode", coalType);
        mParams.put("isSign", 1);
        // Without an adapter (the first load failed) a reload builds the list as the first load does.
        mPresenter.getData(UrlContent.RECEIPT_STATISTICS_URL, mParams, mHeaders, requestCode == 201 && mReceiptStatisticsAdapter == null ? 200 : requestCode);
    }

    @Override
    public void onLoadMore() {
        // page moves forward before the request; failed moves it back if that request fails.
        page++;
        refreshData(202);
    }

    @Override
    public void success(String json) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        ShippingStatisticsBean mReceiptStatisticsBean = JsonUtils.GsonToBean(json, ShippingStatisticsBean.class);
        List<ShippingStatisticsBean.RecordsBean> data = mReceiptStatisticsBean.getData().getRecords();
        // Each call builds a new adapter and attaches the listeners again, replacing any list
        // already shown.
        mReceiptStatisticsAdapter = new ReceiptStatisticsAdapter(data);
        mRecyclerView.setAdapter(mReceiptStatisticsAdapter);
        mReceiptStatisticsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mReceiptStatisticsAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Fewer than ten rows means the last page: seven rows stops further load-more, exactly ten
        // leaves it on.
        if (10 > data.size()) {
            mReceiptStatisticsAdapter.getLoadMoreModule().loadMoreEnd();
        }
        // The placeholder view appears only when the page has no rows.
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String json) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        ShippingStatisticsBean mReceiptStatisticsBean = JsonUtils.GsonToBean(json, ShippingStatisticsBean.class);
        List<ShippingStatisticsBean.RecordsBean> data = mReceiptStatisticsBean.getData().getRecords();
        // Replaces all rows with the new first page instead of appending.
        mReceiptStatisticsAdapter.setNewData(data);
        if (10 > data.size()) {
            mReceiptStatisticsAdapter.getLoadMoreModule().loadMoreEnd();
        }
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String json) {
        ShippingStatisticsBean mReceiptStatisticsBean = JsonUtils.GsonToBean(json, ShippingStatisticsBean.class);
        List<ShippingStatisticsBean.RecordsBean> data = mReceiptStatisticsBean.getData().getRecords();
        // Appends the page below the rows already shown.
        mReceiptStatisticsAdapter.addData(data);
        // Example: a page of four rows ends paging, while a full page of ten completes it so the
        // next scroll asks for page + 1.
        if (10 > data.size()) {
            mReceiptStatisticsAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mReceiptStatisticsAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void failed(String error) {
        hideDialog();
        // A failed load-more gives its page back and lets the footer offer a retry.
        mSwipeRefreshLayout.setRefreshing(false);
        // The adapter is null after a failed first load. Example: if page 3 fails, page goes back
        // to 2, so the retried onLoadMore asks for 3 again.
        if (mReceiptStatisticsAdapter != null && mReceiptStatisticsAdapter.getLoadMoreModule().isLoading()) {
            page--;
            mReceiptStatisticsAdapter.getLoadMoreModule().loadMoreFail();
        }
        toastShow(error);
    }

    @Override
    public void others(String json, int code) {
        GoodsNameBean mReceiptTypeBean = JsonUtils.GsonToBean(json, GoodsNameBean.class);
        mRecords = mReceiptTypeBean.getData().getRecords();
        // A reply without records leaves the type picker empty.
        if (mRecords == null) return;
        // Names are added in record order, keeping picker index i matched to mRecords.get(i).
        for (int i = 0; i < mRecords.size(); i++) {
            coalTypes.add(mRecords.get(i).getName());
        }
        mPvOptions.setPicker(coalTypes);
    }
}
