/*
 * Runs the app's main screen: a bottom navigation bar switches among three tab fragments that are
 * added once and then shown or hidden. At startup it loads user and contact info into the shared
 * UrlContent statics, starts a location client that feeds the static mLatitude and mLongitude, and
 * checks for an app update. initView does this setup in order, and the presenter hands the fetched
 * JSON back through the BaseView callbacks. onDestroy stops the static location client but keeps
 * it, so the next initView can restart it, and loginAuthentication lets other code gate actions on
 * a stored token.
 */
package com.lanvalor.ntocc_ctms_shipperLT;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.home.HomeFragment;
import com.lanvalor.ntocc_ctms_shipperLT.order.OrderFragment;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.PersonalCenterFragment;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.UserInfoBean;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.about_us.AboutUsBean;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.login_register.LoginActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsPopupWindow;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.CornerMarker;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;

public class MainActivity extends CtmsBaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, BaseView<String>, AMapLocationListener {
    @BindView(R.id.bnv_bottomNavigationView)
    BottomNavigationView bnv_bottomNavigationView;
    /**
     * Static so other classes can read it; set true in initView and false in onDestroy.
     */
    public static boolean isExist;//isExist:判断程序是否关闭
    /**
     * Hold the last fix accepted by onLocationChanged: 0.0 until a usable fix arrives, and, being
     * static, they keep their values after this screen is destroyed.
     */
    public static double mLatitude, mLongitude;

    private HomeFragment mHomeFragment;
    private OrderFragment mOrderFragment;
    private PersonalCenterFragment mPersonalCenterFragment;
    /**
     * Static so it outlives a recreation of this screen; initView either creates it through
     * getLocation or restarts the stopped one.
     */
    private static AMapLocationClient mLocationClient;
    private BasePresenterImpl mPresenter;

    /**
     * Requested all together by requestPower in initView.
     */
    String[] premissions={
            "android.permission.READ_CONTACTS",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_CONTACTS",
            "android.permission.CALL_PHONE",
            "android.permission.READ_SMS",
            "android.permission.READ_PHONE_NUMBERS",
    };
    private CtmsPopupWindow     mCtmsPopupWindow;//登录popupwindow

    @Override
    protected int getContentViewX() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        isExist = true;

        addData();
        getNativePhone(this);
        UrlContent.refreshUrl();

        requestPower(premissions);
        bnv_bottomNavigationView.setItemIconTintList(null);
        bnv_bottomNavigationView.setOnNavigationItemSelectedListener(this);
        // After a recreation the fragment manager has put the tabs back; they are taken up again
        // so that no second copy is added over them.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) mHomeFragment = (HomeFragment) fragment;
            if (fragment instanceof OrderFragment) mOrderFragment = (OrderFragment) fragment;
            if (fragment instanceof PersonalCenterFragment) mPersonalCenterFragment = (PersonalCenterFragment) fragment;
        }
        // Selecting the home tab runs onNavigationItemSelected through the listener set above,
        // which shows the recovered home fragment or adds a new one on a first start, so this must
        // come after both the listener and the recovery loop.
        bnv_bottomNavigationView.setSelectedItemId(R.id.tab_home);
        CornerMarker.bottomCornerMarker(bnv_bottomNavigationView, this);

        // The activity serves as both view and callback, so results arrive in success, refresh and
        // the other BaseView methods; mParams is cleared before each request so the about-us call
        // carries nothing left from the user-info call, and 200 and 201 are passed as the request
        // codes.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 200);
        mParams.clear();
        mPresenter.getData(UrlContent.ABOUT_US_URL, mParams, mHeaders, 201);

        // onDestroy only stops the client and keeps it, without its listener. A stopped client
        // gets this screen as listener and is restarted here rather than created again.
        if (mLocationClient == null) {
            getLocation();
        } else if (!mLocationClient.isStarted()) {
            mLocationClient.setLocationListener(this);
            mLocationClient.startLocation();
        }

        // Built anew on each initView and filled and shown by loginAuthentication; a click
        // reporting "1" opens the login screen, and any other value is ignored.
        mCtmsPopupWindow = new CtmsPopupWindow(this);
        mCtmsPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object data) {
                if (data.equals("1")) {
                    openActivity(LoginActivity.class);
                }
            }
        });

        if (!TextUtils.isEmpty("YOUR_WX_APP_ID")) {
            registerWXChat("YOUR_WX_APP_ID");
        }
        updateAPP();
    }

    //版本升级
    private AlertDialog mAlertDialog;
    private ProgressDialog progressDialog;

    /**
     * Returns before any setup for one fixed phone number; otherwise it prepares a horizontal
     * progress dialog and registers update and download listeners. An offered update opens a
     * non-cancelable dialog with the release note, "更新" shows progress and starts the download,
     * and a finished download closes the progress dialog and installs the file.
     */
    private void updateAPP() {
        if (UrlContent.USER_PHONE.equals("00000000000")) {
            //该账号不检查更新
            return;
        }
        //显示下载进度
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载新版本");
        progressDialog.setCancelable(false);

        new PgyUpdateManager.Builder()
                .setUpdateManagerListener(new UpdateManagerListener() {

                    @Override
                    public void onUpdateAvailable(final AppBean appBean) {
                        mAlertDialog = new AlertDialog.Builder(MainActivity.this)
                                .setTitle("更新提示")
                                .setMessage(appBean.getReleaseNote())
                                .setNegativeButton(
                                        "取消",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                mAlertDialog.dismiss();

                                            }
                                        }).setPositiveButton(
                                        "更新",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                progressDialog.setMax(100);
                                                progressDialog.show();
                                                PgyUpdateManager.downLoadApk(appBean
                                                        .getDownloadURL());

                                            }
                                        }).setCancelable(false).create();
                        mAlertDialog.show();

                    }

                    @Override
                    public void onNoUpdateAvailable() {

                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {

                    }
                })
                // 自定义下载进度和状态的回调
                .setDownloadFileListener(new DownloadFileListener() {

                    @Override
                    public void downloadFailed() {
                        Log.e("pgyer", "download apk failed");
                    }

                    @Override
                    public void downloadSuccessful(File file) {
                        progressDialog.dismiss();
                        PgyUpdateManager.installApk(file);
                    }

                    @Override
                    public void onProgressUpdate(Integer... values) {
                        // The first value goes straight to the bar, whose maximum was set to 100
                        // before the download started.
                        progressDialog.setProgress(values[0]);
                    }
                })
                .register();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is stopped but kept in the static field, so the next initView restarts it.
        // It lets go of this screen, which is gone.
        isExist = false;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(this);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Every selection hides each existing tab in one transaction, then adds the chosen tab on
        // its first use or shows it again; a reselected order or user tab also reloads its data.
        // Returning true keeps the item marked as selected.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        //隐藏所有的Fragment
        hideFragment(transaction);
        switch (menuItem.getItemId()) {
            case R.id.tab_home:
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.getInstance();
                    transaction.add(R.id.fl_layout, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                }
                break;
            case R.id.tab_order:
                if (mOrderFragment == null) {
                    mOrderFragment = OrderFragment.getInstance();
                    transaction.add(R.id.fl_layout, mOrderFragment);
                } else {
                    transaction.show(mOrderFragment);
                    mOrderFragment.clickRefreshData();
                }
                break;
            case R.id.tab_user:
                if (mPersonalCenterFragment == null) {
                    mPersonalCenterFragment = PersonalCenterFragment.getInstance();
                    transaction.add(R.id.fl_layout, mPersonalCenterFragment);
                } else {
                    transaction.show(mPersonalCenterFragment);
                    mPersonalCenterFragment.getUserInfo();
                }
                break;
            default:
                break;
        }
        transaction.commit();
        return true;

    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mHomeFragment != null)
            transaction.hide(mHomeFragment);
        if (mOrderFragment != null)
            transaction.hide(mOrderFragment);
        if (mPersonalCenterFragment != null)
            transaction.hide(mPersonalCenterFragment);
    }

    @Override
    public void success(String data) {
        UserInfoBean mUserInfoBean = JsonUtils.GsonToBean(data, UserInfoBean.class);
        UserInfoBean.DataBean mData = mUserInfoBean.getData();
        UrlContent.AUTH_STATUS = getInt(mData.getAuthStatus());
        UrlContent.USER_CODE = mData.getCode();
        UrlContent.PARTY_TYPE = mData.getPartyType();
        UrlContent.BRANCH_CODE = mData.getBranchCode();
        setALiasAndTags();
    }

    @Override
    public void failed(String data) {

    }

    @Override
    public void refresh(String data) {
        AboutUsBean mAboutUsBean = JsonUtils.GsonToBean(data, AboutUsBean.class);
        UrlContent.TEL_PHONE = mAboutUsBean.getData().getMobilePhone();
    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void others(String data, int status) {

    }

    //——————————————————————————————————————高德定位——————————————————————————————
    private void getLocation() {
        // Uses the application context so the static client does not hold on to this screen; it
        // asks for a high-accuracy transport fix every 30000 ms (30 s) with caching turned off.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);//设置定位监听
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);  //设置场景定位：Transport
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);  //设置定位模式：高精度定位模式
        option.setInterval(30000);  //设置定位间隔,单位毫秒
        option.setLocationCacheEnable(false);  //关闭缓存机制
        mLocationClient.setLocationOption(option);  //给定位客户端对象设置定位参数
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix whose latitude or longitude is exactly 0 is dropped: for example, lat 31.2 with
        // lon 0 leaves the previous mLatitude and mLongitude in place.
        double mLat = aMapLocation.getLatitude();
        double mLon = aMapLocation.getLongitude();
        if (mLat != 0 && mLon != 0) {
            mLatitude = mLat;
            mLongitude = mLon;
        }
    }

    /**
     * When no token is stored, it shows the login popup centered over the navigation bar and
     * returns true; when a token exists, it returns false, so callers go on only on false.
     */
    public boolean loginAuthentication() {
        if (TextUtils.isEmpty(UrlContent.TOKEN)) {
            mCtmsPopupWindow.setShow("友情提示", "您还没有登录！", "", "去登录");
            mCtmsPopupWindow.showAtLocation(bnv_bottomNavigationView, Gravity.CENTER, 0, 0);
            return true;
        }
        return false;
    }
}
