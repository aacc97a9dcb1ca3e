/*
 * Drives the shipper home screen: a picture banner, a scrolling line of vehicle routes and a list
 * of nearby vehicles, each filled by a server request made through one shared presenter, params
 * map and headers. initView builds the presenter and fires the banner request and the first route
 * request. success fills the banner and then chains the nearby-vehicle request, whose result lands
 * in refresh or loadMore; route and virtual-number replies land in others, keyed by backType.
 * Pull-to-refresh repeats the route and vehicle requests, and button clicks open other screens,
 * the dialer or a share popup that posts a web page to WeChat.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.lanvalor.ntocc_ctms_shipperLT.MainActivity;
import com.lanvalor.ntocc_ctms_shipperLT.PopupWindowShare;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.WebActivity;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.home.car_source.CarSourceActivity;
import com.lanvalor.ntocc_ctms_shipperLT.home.car_source.CarSourceBean;
import com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.DataStatisticsActivity;
import com.lanvalor.ntocc_ctms_shipperLT.home.nearby_vehicles.NearbyVehicleBean;
import com.lanvalor.ntocc_ctms_shipperLT.home.nearby_vehicles.NearbyVehiclesActivity;
import com.lanvalor.ntocc_ctms_shipperLT.home.nearby_vehicles.NearbyVehiclesAdapter;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.FeedbackActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.balance.BalanceActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseFragment;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.VirtualNumberBean;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.AppUtils;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends CtmsBaseFragment implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.marqueeView)
    MarqueeView mMarqueeView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    /**
     * Route texts shown by the marquee, each built as departure + "—>" + destination; others
     * appends to it for code 10 and clears and refills it for code 11.
     */
    private ArrayList<String> info = new ArrayList<>();
    private BasePresenterImpl mPresenter;
    /**
     * Kept after each banner response so that a click on banner page n reads the title and url of
     * record n, which is in the same order as the image list.
     */
    private List<BannerBean.RecordsBean> mRecords;
    private double mLatitude;
    private double mLongitude;
    private NearbyVehiclesAdapter mNearbyVehiclesAdapter;
    private AMapLocationClient mLocationClient;
    private PopupWindowShare mPopupWindowShare;
    /**
     * Scene used by the next WeChat request; the value persists between shares, so the popup
     * handler sets it back to session on "0" and to timeline on "1".
     */
    private int WX_SHARE = SendMessageToWX.Req.WXSceneSession;//分享类型
    private MainActivity mMainActivity;
    /**
     * Banner image addresses handed to setPages; success clears and rebuilds it on each response.
     */
    ArrayList<String> list = new ArrayList<>();

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mMainActivity = (MainActivity) mActivity;
        // The presenter reports each request back to this fragment's success, refresh, loadMore,
        // failed or others, along with the code passed in.
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
        getData();
        mPopupWindowShare = new PopupWindowShare(mActivity);
        mPopupWindowShare.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object value) {
                // "0" sets the session scene and has no break, so it falls through into the "1"
                // code and both send the same message; "2" and "3" do nothing.
                switch (value.toString()) {
                    case "0":
                        WX_SHARE = SendMessageToWX.Req.WXSceneSession;
                    case "1":
                        // When the WeChat API object is null or WeChat is not installed, a toast
                        // is shown and nothing is sent.
                        if (CtmsBaseActivity.api == null || !CtmsBaseActivity.api.isWXAppInstalled()) {
                            toastShow("暂不支持微信分享");
                            return;
                        }
                        if (value.toString().equals("1")) {
                            WX_SHARE = SendMessageToWX.Req.WXSceneTimeline;
                        }
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = UrlContent.BASE_URL + "branch/sharePage?branchCode=" + UrlContent.BRANCH_CODE + "&type=0";
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = AppUtils.getAppName(mContext);
                        msg.description = "实时货源发布，快速接单反馈";
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = WX_SHARE;
                        CtmsBaseActivity.api.sendReq(req);
                        break;
                    case "2":
                        break;
                    case "3":
                        break;
                }
            }
        });
    }

    /**
     * Builds a request id from the type plus the current time in milliseconds; for example,
     * "webpage" at 1234 ms gives "webpage1234", and a null type gives just "1234".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onRefresh() {
        // Code 11 makes others replace the marquee text rather than append to it; refreshData then
        // ends the spinner itself when there is no Authorization header.
        getCarSource(11);
        refreshData();
    }

    /**
     * Left empty: the vehicle list never pages, and every vehicle result comes from refreshData.
     */
    @Override
    public void onLoadMore() {

    }

    private void getData() {
        // The loading dialog opened here is closed by hideDialog in success, others or failed.
        showDialog();
        // mParams is shared by every request, so each request builder clears it first to keep keys
        // from the previous request out of this one.
        mParams.clear();
        mParams.put("type", "shippment");
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mPresenter.getData(UrlContent.ROTATION_CHART_URL, mParams, mHeaders, 200);
        // Code 10 marks the first fill of the route marquee.
        getCarSource(10);
    }

    /**
     * 车源轮播：10 首次填充，11 下拉刷新时替换
     */
    private void getCarSource(int code) {
        mParams.clear();
        mParams.put("pageNum", 1);
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, code);
    }


    @Override
    @OnClick({R.id.tv_more_news, R.id.tv_tel, R.id.tv_sendGoods, R.id.tv_accountInformation, R.id.tv_message, R.id.tv_cargoStatistics, R.id.tv_share})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_accountInformation://账户信息
                // When loginAuthentication returns true, the click ends without opening the
                // screen; feedback, share and the phone button skip this check.
                if (mMainActivity.loginAuthentication()) return;
                openActivity(BalanceActivity.class);
                break;
            case R.id.tv_cargoStatistics://货物统计
                if (mMainActivity.loginAuthentication()) return;
                openActivity(DataStatisticsActivity.class);
                break;
            case R.id.tv_message://反馈
                openActivity(FeedbackActivity.class);
                break;
            case R.id.tv_more_news:
                if (mMainActivity.loginAuthentication()) return;
                openActivity(NearbyVehiclesActivity.class);
                break;
            case R.id.tv_sendGoods://发货
                if (mMainActivity.loginAuthentication()) return;
                openActivity(ReleaseSourceActivity.class);
                break;
            case R.id.tv_share://分享公司
                mPopupWindowShare.setAnimationStyle(R.style.popup_anim);
                // Shows the share popup at the bottom of the window that holds the recycler view.
                mPopupWindowShare.showAtLocation(mRecyclerView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_tel:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                if (TextUtils.isEmpty(UrlContent.TEL_PHONE)) {
                    toastShow("暂无拨号");
                } else {
                    // 用intent启动拨号界面
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + UrlContent.TEL_PHONE));
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    public void success(String result) {
        hideDialog();
        // Parses the banner reply; mRecords keeps the records for click handling, and list gets
        // their images.
        BannerBean bannerBean = JsonUtils.GsonToBean(result, BannerBean.class);
        mRecords = bannerBean.getData().getRecords();
        list.clear();
        // Copies each record's image into list in the same order, so page positions match mRecords
        // indexes.
        for (int i = 0; i < mRecords.size(); i++) {
            list.add(mRecords.get(i).getImg());
        }
        //自定义你的Holder，实现更多复杂的界面，不一定是图片翻页，其他任何控件翻页亦可。
        mConvenientBanner.setPages(new CBViewHolderCreator() {
                                       @Override
                                       public LocalImageHolderView createHolder(View itemView) {
                                           return new LocalImageHolderView(itemView);
                                       }

                                       @Override
                                       public int getLayoutId() {
                                           return R.layout.item_localimage;
                                       }
                                   }, list);
        // Starts the automatic page turning after the pages are set.
        mConvenientBanner.startTurning();
        mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Banner records without a url ignore the click.
                if(TextUtils.isEmpty(mRecords.get(position).getUrl())){
                    return;
                }
                // mBundle is shared, so it is cleared to keep extras from earlier navigation out
                // of the WebActivity launch.
                mBundle.clear();
                mBundle.putString("title", mRecords.get(position).getTitle());
                mBundle.putString("url", mRecords.get(position).getUrl());
                openActivity(WebActivity.class,mBundle);
            }
        });
        // The nearby-vehicle request is chained here, so it starts only once the banner reply has
        // been handled; if the banner request fails, failed runs instead and no vehicle request is
        // made from this path.
        refreshData();
    }

    public void refreshData() {
        // Without an Authorization header no vehicle request is made, so the spinner and dialog
        // are closed here, because no response will arrive to close them.
        if (TextUtils.isEmpty(mHeaders.get("Authorization"))) {
            mSwipeRefreshLayout.setRefreshing(false);
            hideDialog();
            return;
        }
        mParams.clear();
        mParams.put("count", 10);
        // Uses the coordinates held statically on MainActivity, not this fragment's own mLatitude
        // and mLongitude fields.
        mParams.put("longitude", MainActivity.mLongitude);
        mParams.put("latitude", MainActivity.mLatitude);
        // Passes code 201 while no adapter exists and 202 once one does; loadMore calls setNewData
        // on the adapter, so it relies on one that refresh built earlier.
        mPresenter.getData(UrlContent.NEARBY_VEHICLE_URL, mParams, mHeaders, mNearbyVehiclesAdapter != null ? 202 : 201);
    }

    @Override
    public void refresh(String result) {
        mSwipeRefreshLayout.setRefreshing(false);
        List<NearbyVehicleBean.DataBean> beanList = JsonUtils.GsonToBean(result, NearbyVehicleBean.class).getData();
        // Each call builds a new adapter and click listener, replacing the previous ones.
        mNearbyVehiclesAdapter = new NearbyVehiclesAdapter(beanList);
        mRecyclerView.setAdapter(mNearbyVehiclesAdapter);
        mNearbyVehiclesAdapter.addChildClickViewIds(R.id.tv_tel);
        mNearbyVehiclesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_tel) {
                    // Reads the bean from the adapter's current data at the clicked position, so
                    // it follows any list later swapped in by setNewData.
                    NearbyVehicleBean.DataBean bean = (NearbyVehicleBean.DataBean) adapter.getData().get(position);
                    if (TextUtils.isEmpty(bean.getPhone())) {
                        toastShow("暂无手机号");
                        return;
                    }
                    // When VIRTUAL_NUMBER is "1", it asks the server for a masked number that
                    // pairs this device's phone (telA) with the driver's (telB); the reply comes
                    // back to others as code 12, which closes the dialog. Otherwise the driver's
                    // number is dialed directly.
                    if (UrlContent.VIRTUAL_NUMBER.equals("1")) {
                        showDialog();
                        mParams.clear();
                        mParams.put("telA", MainActivity.getNativePhone(mActivity));
                        mParams.put("telB", bean.getPhone());
                        mPresenter.postData(UrlContent.GET_VIRTUAL_NUMBER_URL, mParams, mHeaders, 12);
                    } else {
                        mMainActivity.makeCall(bean.getPhone());
                    }
                }
            }
        });
        // The default_img placeholder is shown when the list is empty and hidden otherwise.
        mLinearLayout.setVisibility(beanList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String result) {
        mSwipeRefreshLayout.setRefreshing(false);
        List<NearbyVehicleBean.DataBean> mBeansList = JsonUtils.GsonToBean(result, NearbyVehicleBean.class).getData();
        // Replaces the rows of the existing adapter instead of building a new one.
        mNearbyVehiclesAdapter.setNewData(mBeansList);
        mLinearLayout.setVisibility(mBeansList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void failed(String failed) {
        toastShow(failed);
        mSwipeRefreshLayout.setRefreshing(false);
        hideDialog();
        // On any failed request the placeholder is shown, even when the list already holds rows.
        mLinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void others(String result, int backType) {
        // Closes the dialog first, whatever the code.
        hideDialog();
        int status;
        // Code 12 is the virtual-number reply. A parse error shows the no-phone toast; a non-empty
        // tel is dialed through makeCall; otherwise the server's msg is shown.
        if (backType == 12) {
            VirtualNumberBean virtualNumberBean;
            try {
                virtualNumberBean = JsonUtils.GsonToBean(result, VirtualNumberBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                toastShow("暂无手机号");
                return;
            }
            if (virtualNumberBean.getData() != null && !TextUtils.isEmpty(virtualNumberBean.getData().getTel())) {
                mMainActivity.makeCall(virtualNumberBean.getData().getTel());
            } else {
                toastShow(virtualNumberBean.getMsg());
            }
            return;
        }
        // Every other code is parsed as a car-source reply. A parse error is dropped silently, and
        // only status 0 changes the marquee.
        CarSourceBean carSourceBean;
        try {
            carSourceBean = JsonUtils.GsonToBean(result, CarSourceBean.class);
            status = carSourceBean.getStatus();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        List<CarSourceBean.RecordsBean> records;
        switch (status) {
            case 0:
                records = carSourceBean.getData().getRecords();
                switch (backType) {
                    // Code 10 appends to info without clearing it, starts the marquee, and makes a
                    // click on any item open CarSourceActivity.
                    case 10:
                        for (int i = 0; i < records.size(); i++) {
                            info.add(records.get(i).getDeparture() + "—>" + records.get(i).getDestination());
                        }
                        //设置轮播文字
                        mMarqueeView.startWithList(info);
                        mMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, TextView textView) {
                                openActivity(CarSourceActivity.class);
                            }
                        });
                        break;
                    case 11:
                        // Code 11 clears info first and then swaps the text in with setMessages,
                        // keeping the click listener set by the code 10 pass.
                        info.clear();
                        for (int i = 0; i < records.size(); i++) {
                            info.add(records.get(i).getDeparture() + "—>" + records.get(i).getDestination());
                        }
                        mMarqueeView.setMessages(info);
                        break;
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.framgent_home;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping follows onStart and onStop, so the marquee does not animate while the fragment
        // is stopped.
        mMarqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMarqueeView.stopFlipping();
    }
}
