/*
 * Lists up to fifty vehicles near the device's last known position and lets the user call a
 * driver. Loading needs an Authorization header. The first response builds the adapter and the
 * click handling, and pull-to-refresh later swaps new data into that same adapter. Tapping a phone
 * number either dials directly or, when virtual numbers are switched on, first posts both numbers
 * to obtain a virtual number, which loadMore parses and dials.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.nearby_vehicles;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanvalor.ntocc_ctms_shipperLT.MainActivity;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.VirtualNumberBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 附近车辆
 */
public class NearbyVehiclesActivity extends CtmsBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.default_img)
    LinearLayout defaultImg;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    private NearbyVehiclesAdapter mNearbyVehiclesAdapter;
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_nearby_vehicles;
    }

    @Override
    protected void initView() {
        appBar("附近车辆");
        swipeLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(recyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        showDialog();
        refreshData();
    }

    public void refreshData() {
        // Without a token no request is sent, and hiding the dialog stops the spinner started in
        // initView from staying up.
        if (TextUtils.isEmpty(mHeaders.get("Authorization"))) {
            hideDialog();
            return;
        }
        mParams.clear();
        mParams.put("count", 50);
        mParams.put("longitude", MainActivity.mLongitude);
        mParams.put("latitude", MainActivity.mLatitude);
        // 200 is sent while no adapter exists and 201 afterwards, because success builds the
        // adapter, while refresh relies on one already existing and only calls setNewData.
        mPresenter.getData(UrlContent.NEARBY_VEHICLE_URL, mParams, mHeaders, mNearbyVehiclesAdapter == null ? 200 : 201);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void success(String reponse) {
        hideDialog();
        swipeLayout.setRefreshing(false);
        NearbyVehicleBean nearbyVehicleBean = JsonUtils.GsonToBean(reponse, NearbyVehicleBean.class);
        List<NearbyVehicleBean.DataBean> data = nearbyVehicleBean.getData();
        // A new adapter and listener are built here; the listener reads the tapped item from
        // adapter.getData(), so it sees the data swapped in later by refresh.
        mNearbyVehiclesAdapter = new NearbyVehiclesAdapter(data);
        recyclerView.setAdapter(mNearbyVehiclesAdapter);
        mNearbyVehiclesAdapter.addChildClickViewIds(R.id.tv_tel);
        mNearbyVehiclesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_tel) {
                    NearbyVehicleBean.DataBean item = (NearbyVehicleBean.DataBean) adapter.getData().get(position);
                    if (TextUtils.isEmpty(item.getPhone())) {
                        toastShow("暂无手机号");
                        return;
                    }
                    // When virtual numbers are on, the device's number goes as telA and the
                    // driver's as telB; mParams is reused across requests, so it is cleared first.
                    if (UrlContent.VIRTUAL_NUMBER.equals("1")) {
                        showDialog();
                        mParams.clear();
                        mParams.put("telA", MainActivity.getNativePhone(NearbyVehiclesActivity.this));
                        mParams.put("telB", item.getPhone());
                        mPresenter.postData(UrlContent.GET_VIRTUAL_NUMBER_URL, mParams, mHeaders, 202);

                    } else {
                        makeCall(item.getPhone());
                    }
                }
            }
        });
        // The empty-state view replaces the list when no vehicles come back.
        defaultImg.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String reponse) {
        swipeLayout.setRefreshing(false);
        NearbyVehicleBean nearbyVehicleBean = JsonUtils.GsonToBean(reponse, NearbyVehicleBean.class);
        List<NearbyVehicleBean.DataBean> data = nearbyVehicleBean.getData();
        mNearbyVehiclesAdapter.setNewData(data);
        defaultImg.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles the virtual number response: a missing data object or an empty number shows the same
     * toast as a driver with no phone.
     */
    @Override
    public void loadMore(String reponse) {
        hideDialog();
        VirtualNumberBean virtualNumberBean = JsonUtils.GsonToBean(reponse, VirtualNumberBean.class);
        if (virtualNumberBean.getData() == null || TextUtils.isEmpty(virtualNumberBean.getData().getTel())) {
            toastShow("暂无手机号");
            return;
        }
        makeCall(virtualNumberBean.getData().getTel());
    }

    @Override
    public void failed(String msg) {
        // Stops the refresh indicator as well, since the failed request may have come from a
        // pull-to-refresh.
        hideDialog();
        swipeLayout.setRefreshing(false);
        toastShow(msg);
    }

    @Override
    public void others(String reponse, int requestCode) {

    }
}
