/*
 * Shows one order's details, fetched by the order code passed in the intent extra "code". A header
 * gives the order number and a status label, and below it sits one row per detail item, drawn by
 * OrderDetailAdapter. Every request carries a tag. Tag 200 is used before any adapter exists, and
 * its reply goes to success, which builds the adapter and header. Tag 201 is used afterwards, and
 * its reply goes to refresh, which updates them in place. Tag 202 is a virtual-number request
 * whose reply goes to loadMore, which places the call. The inherited mParams, mHeaders and mBundle
 * are shared between requests and screens, so each use clears them first.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.orderDetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanvalor.ntocc_ctms_shipperLT.MainActivity;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.order.complaint.ComplaintActivity;
import com.lanvalor.ntocc_ctms_shipperLT.order.complaint.ComplaintRecordActivity;
import com.lanvalor.ntocc_ctms_shipperLT.order.evaluation.EvaluationActivity;
import com.lanvalor.ntocc_ctms_shipperLT.order.evaluation.ViewEvaluationActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.VirtualNumberBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class OrderDetailActivity extends CtmsBaseActivity implements BaseView<String>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Order code read once in initView and appended to the detail URL on every load.
     */
    private String mCode;
    private BasePresenterImpl mPresenter;
    /**
     * Null until the first successful load. Its nullness chooses tag 200 or 201 for later loads.
     */
    private OrderDetailAdapter mOrderDetailAdapter;
    /**
     * Both header views are assigned in success and reused by headerData on later refreshes.
     */
    private TextView mTv_orderNumber;
    private TextView mTv_status;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        appBar("订单详情");

        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);

        // If the extra is missing this stays null, and the request URL ends in "null".
        mCode = getIntent().getStringExtra("code");

        // The activity is both the context and the BaseView that receives the callbacks.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is fetched again whenever the screen returns to the front, for example after
        // coming back from the evaluation or complaint screens opened from a row. The tag keeps a
        // later visit from rebuilding the header.
        showDialog();
        // Clearing drops telA/telB left by a phone request, so they are not sent along with the
        // detail request.
        mParams.clear();
        mPresenter.getData(UrlContent.ORDER_DETAIL_URL + mCode, mParams, mHeaders, mOrderDetailAdapter == null ? 200 : 201);
    }

    @Override
    public void success(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // The reply is expected to hold data with a detail list. Each entry becomes one row.
        OrderDetailBean bean = JsonUtils.GsonToBean(result, OrderDetailBean.class);
        OrderDetailBean.DataBean dataBean = bean.getData();
        List<OrderDetailBean.DetailBean> detailList = dataBean.getDetail();
        mOrderDetailAdapter = new OrderDetailAdapter(detailList);
        // Inflated with no parent; the adapter attaches it as its header.
        View headerView = getLayoutInflater().inflate(R.layout.header_order_detail, null);
        mTv_orderNumber = headerView.findViewById(R.id.tv_orderNumber);
        mTv_status = headerView.findViewById(R.id.tv_status);
        // Needs the two header TextViews found just above, so it must come after them.
        headerData(dataBean);
        mOrderDetailAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(mOrderDetailAdapter);
        // Only these child ids reach the listener below. The evaluate buttons are shown or hidden
        // per row by OrderDetailAdapter.
        mOrderDetailAdapter.addChildClickViewIds(R.id.iv_tel, R.id.tv_evaluate, R.id.tv_viewEvaluation, R.id.ll_complaint, R.id.ll_complaintRecord);
        mOrderDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailBean.DetailBean bean = (OrderDetailBean.DetailBean) adapter.getData().get(position);
                // The same bundle serves all four screens below: the order code plus the driver
                // and vehicle codes from this row.
                mBundle.clear();
                mBundle.putString("orderCode", mCode);
                mBundle.putString("driverCode", bean.getDriver().getCode());
                mBundle.putString("vehicleCode", bean.getDriver().getVehicleCode());
                switch (view.getId()) {
                    case R.id.iv_tel:
                        if (TextUtils.isEmpty(bean.getDriver().getPhone())) {
                            toastShow("暂无手机号");
                        } else {
                            // When VIRTUAL_NUMBER is "1", the app asks the server for a number
                            // that pairs this device's number (telA) with the driver's (telB) and
                            // dials it once loadMore gets the reply. With any other value it dials
                            // the driver's number directly.
                            if (UrlContent.VIRTUAL_NUMBER.equals("1")) {
                                showDialog();
                                mParams.clear();
                                mParams.put("telA", MainActivity.getNativePhone(OrderDetailActivity.this));
                                mParams.put("telB", bean.getDriver().getPhone());
                                mPresenter.postData(UrlContent.GET_VIRTUAL_NUMBER_URL, mParams, mHeaders, 202);
                            } else {
                                makeCall(bean.getDriver().getPhone());
                            }
                        }
                        break;
                    case R.id.tv_evaluate:
                        openActivity(EvaluationActivity.class, mBundle);
                        break;
                    case R.id.tv_viewEvaluation:
                        openActivity(ViewEvaluationActivity.class, mBundle);
                        break;
                    case R.id.ll_complaint:
                        openActivity(ComplaintActivity.class, mBundle);
                        break;
                    case R.id.ll_complaintRecord:
                        openActivity(ComplaintRecordActivity.class, mBundle);
                        break;
                }
            }
        });
    }

    /**
     * 头部数据
     */
    private void headerData(OrderDetailBean.DataBean bean) {
        mTv_orderNumber.setText(bean.getRelationNumber());

        if (bean.getIsCancel().equals("1")) {
            mTv_status.setText("已取消");
            mTv_status.setBackground(getResources().getDrawable(R.drawable.shape_fill_order_state1_5));
            mTv_status.setTextColor(getResources().getColor(R.color.color_state_1));
        } else {
            if (bean.getIsFinished().equals("1")) {
                switch (bean.getStatus()) {
                    case "3":
                        mTv_status.setText("已签收");
                        break;
                    case "6":
                        mTv_status.setText("取货失败");
                        break;
                    case "7":
                        mTv_status.setText("送货失败");
                        break;
                    default:
                        mTv_status.setText("已完成");
                        break;
                }
                // Every finished label shares this state-4 style, whichever status text was chosen
                // above.
                mTv_status.setBackground(getResources().getDrawable(R.drawable.shape_fill_order_state4_5));
                mTv_status.setTextColor(getResources().getColor(R.color.color_state_4));
            } else {
                switch (bean.getStatus()) {
                    case "0":
                        //未支付->bean.getPaymentType()=1 && bean.getIsPayed()=0 && bean.getIsMonthlyKnots()=0
                        if (bean.getPaymentType().equals("1") && bean.getIsPayed().equals("0") && bean.getIsMonthlyKnots().equals("0")) {
                            mTv_status.setText("未支付");
                            mTv_status.setBackground(getResources().getDrawable(R.drawable.shape_fill_order_state4_5));
                            mTv_status.setTextColor(getResources().getColor(R.color.color_state_4));
                        } else {
                            mTv_status.setText("未接单");
                            mTv_status.setBackground(getResources().getDrawable(R.drawable.shape_fill_order_state4_5));
                            mTv_status.setTextColor(getResources().getColor(R.color.color_state_4));
                        }
                        break;
                    case "1":
                        mTv_status.setText("待运输");
                        mTv_status.setBackground(getResources().getDrawable(R.drawable.shape_fill_order_state1_5));
                        mTv_status.setTextColor(getResources().getColor(R.color.color_state_1));
                        break;
                    case "2":
                        mTv_status.setText("运输中");
                        mTv_status.setBackground(getResources().getDrawable(R.drawable.shape_fill_order_state3_5));
                        mTv_status.setTextColor(getResources().getColor(R.color.color_state_3));
                        break;
                    case "3":
                        mTv_status.setText("已签收");
                        mTv_status.setBackground(getResources().getDrawable(R.drawable.shape_fill_order_state2_5));
                        mTv_status.setTextColor(getResources().getColor(R.color.color_state_2));
                        break;
                }
            }
        }
    }

    @Override
    public void refresh(String result) {
        // Stops the swipe spinner and the dialog together, since a refresh may come from either
        // onResume or a swipe.
        mSwipeRefreshLayout.setRefreshing(false);
        hideDialog();
        OrderDetailBean bean = JsonUtils.GsonToBean(result, OrderDetailBean.class);
        List<OrderDetailBean.DetailBean> detailList = bean.getData().getDetail();
        // The header built by success() gets the new number and status, and the detail list is
        // replaced. This needs the adapter from success(), which is why tag 201 is used only once
        // it exists.
        headerData(bean.getData());
        mOrderDetailAdapter.setNewData(detailList);
    }

    @Override
    public void loadMore(String result) {
        // Handles the virtual-number reply requested with tag 202 from the phone button.
        hideDialog();
        VirtualNumberBean bean = JsonUtils.GsonToBean(result, VirtualNumberBean.class);
        // A reply with no data or an empty tel shows the same "暂无手机号" toast as a driver with no
        // phone.
        if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getTel())) {
            makeCall(bean.getData().getTel());
        } else {
            toastShow("暂无手机号");
        }
    }

    @Override
    public void others(String result, int tag) {

    }

    /**
     * Failures from any request end here, so both the dialog and the swipe spinner are cleared,
     * whichever one was showing.
     */
    @Override
    public void failed(String msg) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        toastShow(msg);
    }

    @Override
    public void onRefresh() {
        // Same request as onResume but with no dialog, because the swipe layout already shows its
        // own spinner.
        mParams.clear();
        mPresenter.getData(UrlContent.ORDER_DETAIL_URL + mCode, mParams, mHeaders, mOrderDetailAdapter == null ? 200 : 201);
    }
}
