/*
 * Lists orders page by page, five per request, filtered by four tabs that set the isCancel and
 * isFinished query values. initView builds the tabs, pull-to-refresh and a cancel-confirmation
 * popup. onResume, a tab change, a swipe and clickRefreshData all reset page to 1 and call
 * refreshData, which sends the list request only when an Authorization header exists. Replies come
 * back through success, refresh, loadMore or failed. others handles the again-order, cancel and
 * virtual-number requests sent with tags 10, 11 and 12. mParams, mHeaders and mBundle are shared
 * by every request and are cleared before each use.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanvalor.ntocc_ctms_shipperLT.MainActivity;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivity;
import com.lanvalor.ntocc_ctms_shipperLT.image.UploadBean;
import com.lanvalor.ntocc_ctms_shipperLT.order.orderDetail.OrderDetailActivity;
import com.lanvalor.ntocc_ctms_shipperLT.pay.ConfirmFreightActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseFragment;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsPopupWindow;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.VirtualNumberBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.tabs.TabLayout;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.CornerMarker;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends CtmsBaseFragment implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private OrderAdapter mOrderAdapter;
    /**
     * The tab labels in the order of positions 0 to 3, which the switch in onTabSelected maps to
     * the filter values.
     */
    private String[] label = {"全部", "服务中", "已完成", "已取消"};
    private BasePresenterImpl mPresenter;
    /**
     * One-based page number sent as pageNum. onLoadMore raises it before requesting, and failed
     * lowers it again when a load-more fails.
     */
    private int page = 1;
    /**
     * Only ever set to 0, by the delete button; the popup listener sends a cancel only while it is
     * 0.
     */
    private int type = 0;
    private String isCancel = "";
    private String isFinished = "";
    private Intent intent;
    /**
     * Holds the rows of the current first page. success hands this same list to a new adapter, and
     * refresh and loadMore rewrite it in place.
     */
    private List<BaseNode> recordsBaseNode = new ArrayList<>();
    /**
     * Scratch list that carries just the latest appended page into addData.
     */
    private List<BaseNode> recordsBaseNodeLoadMore = new ArrayList<>();
    private CtmsPopupWindow mCtmsPopupWindow;
    /**
     * Order code of the last row whose delete, details or pay button was pressed; the popup's
     * cancel request appends it to the URL.
     */
    private String mCode;

    public static OrderFragment getInstance() {
        return new OrderFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView() {
        setRecycleViewLayoutManager(mRecyclerView);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Tabs are added unselected, and the listener is registered only after tab 0 is selected.
        // That first selection therefore sends no request; the first load comes from onResume.
        for (int i = 0; i < label.length; i++)
            mTabLayout.addTab(mTabLayout.newTab().setText(label[i]), false);

        CornerMarker.tabCornerMarker(mTabLayout, mActivity);
        mTabLayout.setTabIndicatorFullWidth(false);
        mTabLayout.getTabAt(0).select();

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: position 2 sends isCancel "0" and isFinished "1". Position 0 sends both
                // as empty strings, which places no filter on the list.
                int postion = tab.getPosition();
                switch (postion) {
                    case 0:
                        isCancel = "";
                        isFinished = "";
                        break;
                    case 1:
                        isCancel = "0";
                        isFinished = "0";
                        break;
                    case 2:
                        isCancel = "0";
                        isFinished = "1";
                        break;
                    case 3:
                        isCancel = "1";
                        isFinished = "0";
                        break;
                }

                page = 1;
                showDialog();
                // Tag 200 is sent while no adapter exists and 201 after that. success builds the
                // adapter, while refresh and loadMore call mOrderAdapter without checking it for
                // null.
                refreshData(mOrderAdapter == null ? 200 : 201);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mCtmsPopupWindow = new CtmsPopupWindow(mActivity);
        mCtmsPopupWindow.setShow("取消提醒", "确定取消订单吗", "", "");
        mCtmsPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object tag) {
                // Only the popup tag "1" triggers the cancel request; any other tag just returns.
                // The reply arrives in others under tag 11.
                if (type == 0) {
                    if (tag.equals("1")){
                        showDialog();
                        mParams.clear();
                        mPresenter.postData(UrlContent.CANCEL_ORDER_URL + mCode, mParams, mHeaders, 11);
                    }
                }
            }
        });
    }

    /**
     * Public entry point that reloads page 1 with the loading dialog shown, in the same way as a
     * tab change.
     */
    public void clickRefreshData() {
        showDialog();
        page = 1;
        refreshData(mOrderAdapter == null ? 200 : 201);
    }

    public void refreshData(int code) {
        // Without an Authorization header, no request is sent. The spinners stop and the empty
        // placeholder is shown instead. Example: with the header set and page 3 on the "已完成" tab,
        // the request carries pageNum 3, isCancel "0", isFinished "1" and pageSize 5.
        if (TextUtils.isEmpty(mHeaders.get("Authorization"))) {
            hideDialog();
            mSwipeRefreshLayout.setRefreshing(false);
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mParams.clear();
            mParams.put("pageNum", page);
            mParams.put("isCancel", isCancel);
            mParams.put("isFinished", isFinished);
            mParams.put("pageSize", 5);

            mPresenter.getData(UrlContent.ORDER_LIST_URL, mParams, mHeaders, code);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while the fragment is visible, so a hidden fragment resuming with its
        // activity sends no request.
        if (!isHidden()) {
            showDialog();
            page = 1;
            refreshData(mOrderAdapter == null ? 200 : 201);
        }
    }

    @Override
    public void onRefresh() {
        // No showDialog here, because the swipe layout's own spinner already shows progress;
        // success, refresh and failed stop it.
        page = 1;
        refreshData(mOrderAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMore() {
        // Raises the page before the request with tag 202. If the request fails, failed gives the
        // page back so the retry asks for the same page.
        page++;
        refreshData(202);
    }

    @Override
    public void success(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Refills recordsBaseNode with the first page, then builds a new adapter over that list and
        // rewires the child click handlers each time this runs.
        OrderBean bean = JsonUtils.GsonToBean(result, OrderBean.class);
        List<OrderBean.RecordsBean> recordsBean = bean.getData().getRecords();
        recordsBaseNode.clear();
        recordsBaseNode.addAll(recordsBean);

        mOrderAdapter = new OrderAdapter(recordsBaseNode);
        mRecyclerView.setAdapter(mOrderAdapter);
        // Child clicks reach the listener below only for these registered ids.
        mOrderAdapter.addChildClickViewIds(R.id.iv_tel, R.id.tv_again, R.id.tv_details, R.id.tv_delete, R.id.tv_pay);

        mOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's full data, including appended pages. The
                // casts that follow assume iv_tel sits on a RecordsBean row and the other buttons
                // sit on RootFooterNode rows.
                BaseNode mBaseNode = (BaseNode) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_tel:
                        OrderBean.RecordsBean recordsBean = (OrderBean.RecordsBean) mBaseNode;
                        if (!TextUtils.isEmpty(recordsBean.getDriver().getPhone())) {
                            // When VIRTUAL_NUMBER is "1", a masked number is requested for the
                            // device's phone and the driver's phone, and the call is placed in
                            // others under tag 12. Any other value dials the driver directly.
                            if (UrlContent.VIRTUAL_NUMBER.equals("1")) {
                                showDialog();
                                mParams.clear();
                                mParams.put("telA", MainActivity.getNativePhone(mActivity));
                                mParams.put("telB", recordsBean.getDriver().getPhone());
                                mPresenter.postData(UrlContent.GET_VIRTUAL_NUMBER_URL, mParams, mHeaders, 12);
                            } else {
                                ((MainActivity) mActivity).makeCall(recordsBean.getDriver().getPhone());
                            }
                        } else {
                            toastShow("暂无手机号");
                        }
                        break;
                    case R.id.tv_again:
                        showDialog();
                        OrderBean.RootFooterNode mNode = (OrderBean.RootFooterNode) mBaseNode;
                        mParams.clear();
                        // Order code goes into the URL. The reply comes back under tag 10 and
                        // opens ReleaseSourceActivity.
                        mPresenter.getData(UrlContent.AGAIN_ORDER_URL + mNode.getCode(), mParams, mHeaders, 10);
                        break;
                    case R.id.tv_delete:
                        mNode = (OrderBean.RootFooterNode) mBaseNode;
                        // Only records the order and opens the confirmation popup; the cancel
                        // request itself is sent from the popup listener.
                        type = 0;
                        mCode = mNode.getCode();

                        mCtmsPopupWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.tv_details:
                        mNode = (OrderBean.RootFooterNode) mBaseNode;
                        mCode = mNode.getCode();

                        mBundle.clear();
                        mBundle.putString("code", mCode);
                        openActivity(OrderDetailActivity.class, mBundle);
                        break;
                    case R.id.tv_pay:
                        mNode = (OrderBean.RootFooterNode) mBaseNode;
                        mCode = mNode.getCode();

                        mBundle.clear();
                        mBundle.putString("code", mCode);
                        // The freight is passed on as a string, unchanged from the node.
                        mBundle.putString("freight", mNode.getTotalUpstreamFreight());
                        openActivity(ConfirmFreightActivity.class, mBundle);
                        break;
                }
            }
        });

        // Registered again on every new adapter, because success replaces the previous adapter and
        // its load-more module.
        mOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // A page with fewer than five rows is taken as the last one. Example: three records end
        // load-more, so onLoadMore is not offered again.
        if (recordsBean.size() < 5) {
            mOrderAdapter.getLoadMoreModule().loadMoreEnd();
        }

        mLinearLayout.setVisibility(recordsBaseNode.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        OrderBean bean = JsonUtils.GsonToBean(result, OrderBean.class);
        List<OrderBean.RecordsBean> recordsBean = bean.getData().getRecords();
        recordsBaseNode.clear();
        recordsBaseNode.addAll(recordsBean);
        // Reuses the existing adapter and hands it the same list object that was just refilled.
        mOrderAdapter.setNewData(recordsBaseNode);
        mLinearLayout.setVisibility(recordsBaseNode.isEmpty() ? View.VISIBLE : View.GONE);
        if (recordsBean.size() < 5) {
            mOrderAdapter.getLoadMoreModule().loadMoreEnd();
        }

    }

    @Override
    public void loadMore(String result) {
        // Does not touch the dialog or the swipe spinner, since onLoadMore starts neither.
        recordsBaseNodeLoadMore.clear();
        OrderBean bean = JsonUtils.GsonToBean(result, OrderBean.class);
        List<OrderBean.RecordsBean> recordsBean = bean.getData().getRecords();
        recordsBaseNodeLoadMore.addAll(recordsBean);
        mOrderAdapter.addData(recordsBaseNodeLoadMore);

        // A full page of five marks this load complete so the next scroll may fetch another page.
        // A shorter page ends loading.
        if (recordsBean.size() < 5) {
            mOrderAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mOrderAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void failed(String reason) {
        hideDialog();
        // A failed load-more gives its page back and lets the footer offer a retry; the placeholder
        // shows only when no order is listed.
        mSwipeRefreshLayout.setRefreshing(false);
        // The null check covers a failure of the very first load, before success has built any
        // adapter.
        if (mOrderAdapter != null && mOrderAdapter.getLoadMoreModule().isLoading()) {
            page--;
            mOrderAdapter.getLoadMoreModule().loadMoreFail();
        }
        mLinearLayout.setVisibility(recordsBaseNode.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void others(String result, int tag) {
        hideDialog();
        switch (tag) {
            case 10:
                // If parsing fails, the break skips the navigation, so no screen opens.
                UploadBean uploadBean = null;
                try {
                    uploadBean = JsonUtils.GsonToBean(result, UploadBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                mBundle.clear();
                // The reply's data string is passed to ReleaseSourceActivity under the key "bean".
                mBundle.putString("bean", uploadBean.getData());
                openActivity(ReleaseSourceActivity.class, mBundle);
                break;
            case 11:
                BaseBean bean = null;
                try {
                    bean = JsonUtils.GsonToBean(result, BaseBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                toastShow(bean.msg);
                // Status 0 means the cancel succeeded. The dialog is shown again because
                // hideDialog ran above, and then page 1 is reloaded.
                if (bean.status == 0) {
                    showDialog();
                    onRefresh();
                }
                break;
            case 12:
                VirtualNumberBean virtualNumberBean = null;
                try {
                    virtualNumberBean = JsonUtils.GsonToBean(result, VirtualNumberBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    toastShow("暂无手机号");
                    // Returns after the toast; since this is the last case, this has the same
                    // effect as a break.
                    return;
                }
                if (virtualNumberBean.getData() != null && !TextUtils.isEmpty(virtualNumberBean.getData().getTel())) {
                    //拨打虚拟号
                    ((MainActivity) mActivity).makeCall(virtualNumberBean.getData().getTel());
                } else {
                    // A reply with no data or an empty tel shows the server's message instead of
                    // dialing.
                    toastShow(virtualNumberBean.getMsg());
                }
                break;
        }
    }
}
