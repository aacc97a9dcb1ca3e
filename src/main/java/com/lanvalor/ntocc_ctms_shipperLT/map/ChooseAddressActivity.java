/*
 * Lets the user pick a loading address on an AMap map, along with a contact name and phone, and
 * returns them in a ReleaseSourceBean.CtmsOrderDTOListBean. When the user pans the map,
 * onCameraChange hides the panels and onCameraChangeFinish sends an async reverse-geocode for the
 * camera centre. onRegeocodeSearched then fills the site and address views and stores the
 * coordinates, adcode and city code. Text typed into et_search starts input-tip queries that use
 * the last city code; picking a tip records mName and mAddress and moves the camera, so the next
 * reverse-geocode result is replaced by those values once. A contact picker fills the name and
 * phone, and confirm validates them, writes everything into mBean and finishes with RETURN_CODE.
 */
package com.lanvalor.ntocc_ctms_shipperLT.map;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceBean;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.TextCheckUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ChooseAddressActivity extends CtmsBaseActivity implements Inputtips.InputtipsListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, BaseView<String> {

    /**
     * Result code passed to setResult on confirm, together with the "info" extra that carries the
     * filled bean.
     */
    public static final int RETURN_CODE = 101;

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.iv_dian)
    ImageView iv_dian;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    EditText tv_address;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.tv_location_address)
    TextView tv_location_address;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_layout_affirm)
    LinearLayout ll_layout_affirm;
    @BindView(R.id.ll_layout_site)
    LinearLayout ll_layout_site;
    @BindView(R.id.ll_common_site)
    LinearLayout ll_common_site;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private AMap aMap;
    private BasePresenterImpl mPresenter;
    private TranslateAnimation translateAnimation;
    private GeocodeSearch geocoderSearch;
    private InputtipsQuery mInputquery;
    private Inputtips mInputTips;
    private TextWatcher mWatcher;
    private ChooseAddressAdapter mChooseAddressAdapter;
    /**
     * Starts empty so the first tip queries carry no city. Every successful reverse-geocode
     * overwrites it, so later queries use the city at the map centre.
     */
    private String mCityCode = "";
    private int mSite;
    private String mAdCode;

    /**
     * Latitude and longitude of the last successful reverse-geocode query point, which is the
     * camera centre, not the chosen POI. Both stay 0 until a result arrives and are copied into
     * mBean on confirm.
     */
    private double mLatitude = 0;//纬度
    private double mLongitude = 0;//经度
    /**
     * Built in _Animation with RELATIVE_TO_SELF, so a value of 1 or -1 means one full height of
     * the animated view.
     */
    private TranslateAnimation mMShowAction, mHiddenAction, mMShowAction1, mHiddenAction1;
    /**
     * One-second timer that restores a saved address; it is cancelled in onDestroy if still
     * pending.
     */
    private Subscription mSubscribe;
    /**
     * Order bean taken from the "bean" intent extra; confirm writes the chosen address and contact
     * into this same object and returns it.
     */
    private ReleaseSourceBean.CtmsOrderDTOListBean mBean;
    /**
     * One-shot override for the next reverse-geocode display, set by a tip pick or a restored bean
     * and reset to "" once used.
     */
    private String mName;
    private String mAddress;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initView() {
        // Prefills the contact fields with the current user's values, or empty text when they are
        // null; a restored bean replaces them later.
        et_name.setText(UrlContent.USER_NAME != null ? UrlContent.USER_NAME : "");
        et_phone.setText(UrlContent.USER_PHONE != null ? UrlContent.USER_PHONE : "");
        mSite = getIntent().getIntExtra("site", 0);
        // Of the presenter callbacks, only success does anything; it hides the dialog.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The MapView must receive onCreate before getMap is called, and it must receive the
        // lifecycle calls forwarded further down.
        mMapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // The slide animations have to exist before the first camera callback starts one of them.
        _Animation();
        //隐藏缩放控件
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //设置定位蓝点
        locationSite();
        //设置地图放缩级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        //地图监听事件
        aMap.setOnCameraChangeListener(this);
        //地图数据结果
        geocoderSearch = new GeocodeSearch(this);
        //地址监听
        geocoderSearch.setOnGeocodeSearchListener(this);
        mBean = (ReleaseSourceBean.CtmsOrderDTOListBean) getIntent().getSerializableExtra("bean");
        // A bean with a loading person counts as a saved address to restore; otherwise the search
        // watcher is attached right away.
        if (mBean != null && !TextUtils.isEmpty(mBean.getLoadingPeople())) {
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    // Runs on the first location fix only, so later fixes keep the user's edits.
                    // The one-second delay lets the saved point's camera move come after the
                    // location fix.
                    aMap.setOnMyLocationChangeListener(null);
                    // Uses an Rx timer observed on the main thread, because the callback updates
                    // views.
                    mSubscribe = Observable.timer(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            tv_name.setText(mBean.getLoadingAddressName());
                            tv_address.setText(mBean.getLoadingAddress());
                            mName = mBean.getLoadingAddressName();
                            mAddress = mBean.getLoadingAddress();
                            // This text is set before search() attaches the watcher, so restoring
                            // the saved address does not start an input-tip query.
                            et_search.setText(mBean.getLoadingAddress());
                            et_name.setText(mBean.getLoadingPeople());
                            et_phone.setText(mBean.getLoadingPeoplePhone());
                            search();
                            // This camera move ends in a reverse-geocode. Because mName and
                            // mAddress were set just above, the saved name and address are shown
                            // instead of the nearest POI.
                            LatLng mLatLng = new LatLng(mBean.getLoadingLatitude(), mBean.getLoadingLongitude());
                            aMap.animateCamera(CameraUpdateFactory.changeLatLng(mLatLng));
                        }
                    });
                }
            });
        } else {
            search();
        }
    }

    private static final int PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    //请求获取联系人权限
    public void requestPower() {
        //判断是否已有该权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            //仅在无需向用户解释时直接申请权限
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest
                    .permission.READ_CONTACTS)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
            }
        }
    }

    /**
     * mMShowAction slides in from one view height above and mHiddenAction slides out upward, each
     * over 500 ms. The pair ending in 1 does the same from and toward below over 300 ms. The
     * confirm panel uses that pair when the camera moves and settles.
     */
    private void _Animation() {
        mMShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                -1, Animation.RELATIVE_TO_SELF, 0);
        mMShowAction.setDuration(500);
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, -1);
        mHiddenAction.setDuration(500);
        mMShowAction1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                1, Animation.RELATIVE_TO_SELF, 0);
        mMShowAction1.setDuration(300);
        mHiddenAction1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 1);
        mHiddenAction1.setDuration(300);
    }

    /**
     * The watcher is kept in mWatcher so the tip click handler can detach it and reattach it
     * around its own setText.
     */
    private void search() {
        mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so whitespace-only input counts as empty and returns the
                // screen to the site panel.
                String newText = s.toString().trim();
                if (!TextUtils.isEmpty(newText)) {
                    if (mInputquery != null) {
                        mInputquery = null;
                    }
                    /**
                     * 第一个参数表示提示关键字，
                     * 第二个参数默认代表全国，也可以为城市区号
                     */
                    mInputquery = new InputtipsQuery(newText, mCityCode);
                    // With the city limit off, tips outside mCityCode can also be returned.
                    mInputquery.setCityLimit(false);
                    if (mInputTips != null) {
                        mInputTips = null;
                    }
                    mInputTips = new Inputtips(ChooseAddressActivity.this, mInputquery);
                    //异步查询
                    mInputTips.setInputtipsListener(ChooseAddressActivity.this);
                    // The reply arrives asynchronously in onGetInputtips.
                    mInputTips.requestInputtipsAsyn();
                } else {
                    // With an empty search, the tip list is hidden and the site panel is shown
                    // again.
                    ll_layout_site.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        };
        et_search.addTextChangedListener(mWatcher);
    }

    /**
     * Turns on the location blue dot without the built-in locate button; iv_location does that job
     * in onClick. The listener set in initView only fires because location is enabled here.
     */
    private void locationSite() {
        //初始化定位蓝点样式类
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
    }

    @OnClick({2131296562, 2131296546, 2131296754, 2131296547, 2131296935, 2131296548, 2131296549})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Dispatches on the clicked view id; any id not listed below does nothing after the base
        // class handles the click.
        switch (view.getId()) {
            case R.id.iv_clear:
                et_search.setText("");
                break;
            case R.id.iv_clear_name:
                et_name.setText("");
                break;
            case R.id.iv_clear_phone:
                et_phone.setText("");
                break;
            case R.id.iv_location:
                // getMyLocation is null until the first fix arrives, and the button does nothing
                // in that case.
                Location location = aMap.getMyLocation();
                if (location == null) {
                    break;
                }
                LatLng mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(mLatLng));
                break;
            case R.id.rl_get_info:
                // Without contacts access the permission is asked for instead of querying.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    requestPower();
                    break;
                }
                // Probe query over the contacts table before opening the picker. An empty result
                // gets a toast and opens no picker; a null cursor skips the check and opens the
                // picker anyway.
                Uri uri = ContactsContract.Contacts.CONTENT_URI;
                String[] projection = new String[]{ContactsContract.Contacts._ID, ContactsContract.PhoneLookup.DISPLAY_NAME};
                Cursor cursor = this.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null) {
                    if (cursor.getCount() < 1) {
                        toastShow("此功能需要开启取读联系人信息权限，请到设置页面设置！");
                        cursor.close();
                        return;
                    }
                    cursor.close();
                }
                // Picks with the phone content type so the returned URI points at a phone row,
                // which lets getPhoneContacts read the NUMBER column. Request code 0 is matched in
                // onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_confirm:
                String name = getETString(et_name);
                String phone = getETString(et_phone);
                // Stops at the first failing check: an empty name first, then a phone number that
                // TextCheckUtil.isMobile rejects; each shows a toast and keeps the screen open.
                if (TextUtils.isEmpty(name)) {
                    toastShow("请输入联系人姓名");
                    return;
                }
                if (!TextCheckUtil.isMobile(phone)) {
                    toastShow("请输入正确的手机号");
                    return;
                }
                mBean.setLoadingPeople(name);
                mBean.setLoadingPeoplePhone(phone);
                mBean.setLoadingAddress(getETString(tv_address));
                mBean.setLoadingAddressName(tv_name.getText().toString());
                // The coordinates come from the last reverse-geocode, so they match the map centre
                // rather than the text in the address fields.
                mBean.setLoadingLatitude(mLatitude);
                mBean.setLoadingLongitude(mLongitude);
                Intent intent1 = new Intent();
                intent1.putExtra("info", mBean);
                setResult(RETURN_CODE, intent1);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // A timer still pending at destroy time would otherwise run its callback and update views
        // of a destroyed activity.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Called repeatedly while the camera moves. It clears the tip list, confirm panel, site panel
     * and keyboard out of the way and shows the searching text until the reverse-geocode answers.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            mRecyclerView.setVisibility(View.GONE);
        }
        if (ll_layout_affirm.getVisibility() == View.VISIBLE) {
            // Guarded by the visibility check, so the slide-out starts only on the first call of a
            // drag and is not restarted on each frame.
            ll_layout_affirm.startAnimation(mHiddenAction1);
            ll_layout_affirm.setVisibility(View.GONE);
        }
        if (ll_layout_site.getVisibility() == View.VISIBLE) {
            ll_layout_site.setVisibility(View.GONE);
            // toggleSoftInput flips the keyboard state, so it is called only when isSoftShowing
            // reports the keyboard is up; otherwise it would open the keyboard.
            if (isSoftShowing()) {
                InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                //上次输入法的可视状态，非可视状态改为可视，可视改为非可视
                m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        tv_site.setText("搜索中...");
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng latLng = cameraPosition.target;
        // The query keeps this point, and onRegeocodeSearched reads it back as the stored
        // coordinates.
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        //第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        //开始逆地址查询
        geocoderSearch.getFromLocationAsyn(query);

        // The panels reappear at once; their text is filled in when the reverse-geocode result
        // arrives.
        ll_layout_affirm.startAnimation(mMShowAction1);
        ll_layout_affirm.setVisibility(View.VISIBLE);
        ll_layout_site.setVisibility(View.VISIBLE);
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int i) {
        // Non-success codes come without a result and are ignored.
        if (i != AMapException.CODE_AMAP_SUCCESS) {
            return;
        }
        // Bounces the pin layout to show that a new result has landed.
        animation();
        // 解析result获取地址描述信息
        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
        // The POI shown defaults to the first one, but the loop picks the last POI whose title
        // exactly equals the trimmed search text. For example, with titles [A, B, A] and the
        // search "A", index 2 is used.
        List<PoiItem> poiItems = regeocodeAddress.getPois();
        if (!poiItems.isEmpty()) {
            int index = 0;
            String mSearch = et_search.getText().toString().trim();
            for (int j = 0; j < poiItems.size(); j++) {
                if (poiItems.get(j).getTitle().equals(mSearch)) {
                    index = j;
                }
            }
            tv_site.setText(poiItems.get(index).getTitle());
            // District and snippet are joined with no separator.
            tv_location_address.setText(regeocodeAddress.getDistrict() + poiItems.get(index).getSnippet());
            tv_name.setText(poiItems.get(index).getTitle());
            tv_address.setText(regeocodeAddress.getDistrict() + poiItems.get(index).getSnippet());
        } else {
            // With no POIs nearby, the formatted address goes into all four views.
            tv_site.setText(regeocodeAddress.getFormatAddress());
            tv_location_address.setText(regeocodeAddress.getFormatAddress());
            tv_name.setText(regeocodeAddress.getFormatAddress());
            tv_address.setText(regeocodeAddress.getFormatAddress());
        }
        LatLonPoint latLonPoint = result.getRegeocodeQuery().getPoint();
        //获取经纬度
        mLatitude = latLonPoint.getLatitude();
        mLongitude = latLonPoint.getLongitude();
        //获取该地址的adcode
        mAdCode = regeocodeAddress.getAdCode();
        // Runs after the geocoded text and coordinates are set, so only the displayed name and
        // address are replaced while the coordinates stay geocoded. Clearing the override lets
        // later pans show geocoded names again.
        if (!TextUtils.isEmpty(mName)) {
            tv_site.setText(mName);
            tv_location_address.setText(mAddress);
            tv_name.setText(mName);
            tv_address.setText(mAddress);
            mName = "";
            mAddress = "";
        }
        // Saved for the next InputtipsQuery built in search().
        mCityCode = regeocodeAddress.getCityCode();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    public void animation() {
        // The first call only creates the animation and attaches it with setAnimation; each later
        // call replays the same object with startAnimation.
        if (translateAnimation == null) {
            //建立一个动画效果
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, -0.1f);
            //动画运行的总时间
            translateAnimation.setDuration(200);//0.2s
            //作用于各个阶段的速率
            translateAnimation.setInterpolator(new AccelerateInterpolator());
            //动画运行时的模式，是否重复播放
            translateAnimation.setRepeatMode(TranslateAnimation.REVERSE);
            //动画重复的次数，往返一次
            translateAnimation.setRepeatCount(1);
            //让视图执行定义好的动画效果
            ll_layout.setAnimation(translateAnimation);
        } else {
            ll_layout.startAnimation(translateAnimation);
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // Failed tip queries are ignored and leave the list as it was.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            // A reply can arrive after the field was cleared, so the list opens only while the
            // search text is still non-empty.
            if (mRecyclerView.getVisibility() == View.GONE && !TextUtils.isEmpty(et_search.getText().toString().trim())) {
                mRecyclerView.setVisibility(View.VISIBLE);
                ll_layout_site.setVisibility(View.GONE);
            }
            // The adapter is created once; later replies swap its data with setNewData.
            if (mChooseAddressAdapter == null) {
                mChooseAddressAdapter = new ChooseAddressAdapter(list);
                mRecyclerView.setAdapter(mChooseAddressAdapter);
                mChooseAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the adapter's current data instead of the first reply's list,
                        // since setNewData has replaced it since then.
                        List<Tip> list = adapter.getData();
                        LatLonPoint point = list.get(position).getPoint();
                        // A tip without a point cannot move the camera, so the user is asked for a
                        // more detailed address instead.
                        if (point == null) {
                            ChooseAddressActivity.this.toastShow("区域过大，无法精确定位，请输入或选择详细地址");
                            return;
                        }
                        mRecyclerView.setVisibility(View.GONE);
                        // Detached so that setting the chosen name does not start another tip
                        // query that would reopen the list.
                        et_search.removeTextChangedListener(mWatcher);
                        // These values take over the display in the onRegeocodeSearched call that
                        // follows the camera move below.
                        mAddress = list.get(position).getDistrict() + list.get(position).getAddress();
                        mName = list.get(position).getName();
                        et_search.setText(mName);
                        // 经纬度
                        LatLng mLatLng = new LatLng(point.getLatitude(), point.getLongitude());
                        aMap.animateCamera(CameraUpdateFactory.changeLatLng(mLatLng));

                        et_search.addTextChangedListener(mWatcher);
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // Toggles rather than hides, so this relies on the keyboard being open
                        // while the user taps a tip.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });
            } else {
                mChooseAddressAdapter.setNewData(list);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // A cancelled pick returns no data.
                if (data == null) {
                    return;
                }
                // 处理返回的data,获取选择的联系人信息
                Uri uri = data.getData();
                String[] contacts = getPhoneContacts(uri);
                et_name.setText(contacts[0]);

                // Strips spaces and hyphens from the number, e.g. "138-1234 5678" becomes
                // "13812345678", before it goes into the phone field.
                String contact = contacts[1].replace(" ", "").replace("-","");
                et_phone.setText(contact);
                break;
        }

    }

    /**
     * Reads the first row at the picked URI and returns {display name, phone number}, or null when
     * the query returns no cursor.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getApplicationContext().getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFiledColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFiledColumnIndex);
            //取得电话号码
            int numberFiledColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            contact[1] = cursor.getString(numberFiledColumnIndex);
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    /**
     * 判断键盘是否可见
     */
    private boolean isSoftShowing() {
        //获取当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        //创建一个Rect对象
        Rect rect = new Rect();
        //获取window对用户可以看见的大小
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Treats the keyboard as open when the visible frame ends above two thirds of the decor
        // height. For example, with a 1800 px decor, a bottom of 1000 is below the 1200 threshold
        // and returns true, while a bottom of 1800 returns false.
        return screenHeight * 2 / 3 > rect.bottom;
    }

    @Override
    public void success(String s) {
        // The only presenter callback with an effect; failed, refresh, loadMore and others leave
        // the screen unchanged.
        hideDialog();
    }

    @Override
    public void failed(String s) {

    }

    @Override
    public void refresh(String result) {

    }

    @Override
    public void loadMore(String result) {

    }

    @Override
    public void others(String result, int type) {

    }
}
