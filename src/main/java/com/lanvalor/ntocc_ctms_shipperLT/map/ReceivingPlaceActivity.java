/*
 * Lets the user pick a delivery place on an AMap map and returns it with contact details. Moving
 * the map reverse-geocodes the camera centre into a place name, address and coordinates. Typing in
 * the search box requests input tips shown in a list, and choosing one moves the camera, which
 * starts the same geocode path. mName and mAddress carry a chosen name into the next geocode
 * result, which shows them once and clears them, while mCityCode from each result is passed to
 * later tip queries. Confirm copies the fields into the bean passed as "bean" and returns it as
 * "info"; the contact picker can fill name and phone.
 */
package com.lanvalor.ntocc_ctms_shipperLT.map;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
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
import com.amap.api.maps.CameraUpdate;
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

/**
 * 描述：收货地点
 */
public class ReceivingPlaceActivity extends CtmsBaseActivity implements Inputtips.InputtipsListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, BaseView<String> {

    /**
     * MapView needs its lifecycle calls forwarded; initView, onResume, onPause,
     * onSaveInstanceState and onDestroy each pass the matching call on.
     */
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_location_address)
    TextView tv_location_address;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    @BindView(R.id.iv_dian)
    ImageView iv_dian;

    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Editable, so the user may adjust the geocoded address; confirm stores its text as the
     * delivery address.
     */
    @BindView(R.id.tv_address)
    EditText tv_address;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Confirm panel; it slides out downwards when the camera starts moving and slides back in when
     * the camera stops.
     */
    @BindView(R.id.ll_layout_affirm)
    LinearLayout ll_layout_affirm;
    /**
     * Shown when the search box is emptied or the camera stops, hidden while the tip list opens or
     * the camera moves.
     */
    @BindView(R.id.ll_layout_site)
    LinearLayout ll_layout_site;
    @BindView(R.id.ll_common_site)
    LinearLayout ll_common_site;

    /**
     * Bounce animation for ll_layout, built on the first call to animation() and reused
     * afterwards.
     */
    private TranslateAnimation translateAnimation;

    private Inputtips mInputTips;
    private InputtipsQuery mInputquery;
    /**
     * Empty until the first reverse-geocode result, so tip queries sent before then carry an empty
     * city code; each result replaces it.
     */
    private String mCityCode = "";
    private AMap aMap;
    private GeocodeSearch geocoderSearch;

    private int mSite;
    private TextWatcher mWatcher;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private ChooseAddressAdapter mChooseAddressAdapter;
    /**
     * Name and address of a place chosen from a tip or taken from the incoming bean; the next
     * onRegeocodeSearched shows them instead of the nearest POI and then empties both.
     */
    private String mName;
    private String mAddress;
    /**
     * One-second timer started after the first location fix; onDestroy cancels it if it is still
     * pending.
     */
    private Subscription mSubscribe;
    /**
     * Incoming delivery record from the intent; confirm writes the edited values into it and
     * returns it.
     */
    private ReleaseSourceBean.DetailListBean mBean;


    /**
     * Slide-in from above and slide-out upwards, 500 ms each, measured in the view's own height.
     */
    private TranslateAnimation mMShowAction;
    private TranslateAnimation mHiddenAction;
    /**
     * Slide-in from below and slide-out downwards, 300 ms each; onCameraChange and
     * onCameraChangeFinish use them on the confirm panel.
     */
    private TranslateAnimation mMShowAction1;
    private TranslateAnimation mHiddenAction1;
    private String mAdCode;
    /**
     * Coordinates of the point last reverse-geocoded; they stay 0 until a result arrives, and
     * confirm writes them into the bean.
     */
    private double mLatitude = 0;
    private double mLongitude = 0;

    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initView() {
        iv_dian.setImageResource(R.mipmap.shou);
        // "site" defaults to 0 when the extra is absent.
        mSite = this.getIntent().getIntExtra("site", 0);
        // The presenter gets this activity as its view; of the view callbacks here, only success
        // does anything, hiding the dialog.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        LinearLayoutManager manager = new LinearLayoutManager(ReceivingPlaceActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        // The map view is created before getMap, and aMap is needed by locationSite and the
        // listeners set below, so it is assigned first.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        _Animation();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        locationSite();
        // Zoom level 13 is applied once here; later camera moves in this class use changeLatLng,
        // which changes only the centre and keeps this zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        // Registering this listener makes every camera move run onCameraChange and then
        // onCameraChangeFinish, which starts the reverse geocode.
        aMap.setOnCameraChangeListener(this);
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        // With a named delivery contact in the bean, its fields are filled after the first fix;
        // otherwise only the search watcher is attached.
        mBean = (ReleaseSourceBean.DetailListBean) this.getIntent().getSerializableExtra("bean");
        if (mBean != null && !TextUtils.isEmpty(mBean.getDeliveryName())) {
            // Location updates arrive every 2000 ms (see locationSite); this listener runs on the
            // first fix only, so later fixes keep the user's edits. It schedules a one-second
            // timer, which onDestroy cancels.
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    aMap.setOnMyLocationChangeListener(null);
                    mSubscribe = Observable.timer(1L, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long o) {
                                    // mName and mAddress are set before the camera moves, so the
                                    // geocode result that follows shows the saved place rather
                                    // than the nearest POI.
                                    mName = mBean.getDeliveryAddressName();
                                    mAddress = mBean.getDeliveryAddress();
                                    // Setting the text here fires the watcher attached by the
                                    // search() call at the end of initView, so a tip request is
                                    // sent for the saved name before search() replaces that
                                    // watcher.
                                    et_search.setText(mName);
                                    et_name.setText(mBean.getDeliveryName());
                                    et_phone.setText(mBean.getDeliveryPhone());

                                    search();

                                    // Moving the camera to the saved coordinates starts the
                                    // geocode that displays mName.
                                    LatLng latLng = new LatLng(mBean.getDeliveryLatitude(), mBean.getDeliveryLongitude());
                                    CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(latLng);
                                    aMap.animateCamera(cameraUpdate);
                                }
                            });
                }
            });
        } else {
            search();
        }

        search();
    }

    /**
     * Asks for contacts access with request code 1, and only when access is missing and the system
     * reports no rationale to show; otherwise it does nothing.
     */
    public void requestPower() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
    }

    private void _Animation() {
        // Offsets are fractions of the view's own height: -1.0 to 0 slides the view in from one
        // full height above.
        mMShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mMShowAction.setDuration(500);
        mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(500);

        // Same pattern downwards: +1.0 to 0 enters from one height below, and 0 to +1.0 leaves the
        // same way.
        mMShowAction1 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mMShowAction1.setDuration(300);
        mHiddenAction1 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction1.setDuration(300);
    }


    /**
     * Each call replaces the watcher on et_search with a new one, kept in mWatcher. The item click
     * in onGetInputtips removes and re-adds that one.
     */
    private void search() {
        et_search.removeTextChangedListener(mWatcher);
        mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so whitespace-only input counts as empty.
                String newText = editable.toString().trim();
                if (!TextUtils.isEmpty(newText)) {

                    if (mInputquery != null) {
                        mInputquery = null;
                    }
                    // A fresh query and Inputtips object are built on each change; results arrive
                    // in onGetInputtips.
                    mInputquery = new InputtipsQuery(newText, mCityCode);
                    mInputquery.setCityLimit(false);//不限制在当前城市
                    if (mInputTips != null) {
                        mInputTips = null;
                    }
                    mInputTips = new Inputtips(ReceivingPlaceActivity.this, mInputquery);
                    mInputTips.setInputtipsListener(ReceivingPlaceActivity.this);
                    // Each change sends its own asynchronous request, and onGetInputtips replaces
                    // the list with each successful result it receives.
                    mInputTips.requestInputtipsAsyn();

                } else {
                    //输入为空时显示地点布局，隐藏提示列表
                    ll_layout_site.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        };
        et_search.addTextChangedListener(mWatcher);
    }

    private void locationSite() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Location updates come every 2000 ms; the built-in location button is turned off, and
        // iv_location recentres the map instead.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Enabling location starts the fixes that the listener set in initView waits for.
        aMap.setMyLocationEnabled(true);
    }

    @OnClick({R.id.iv_location, R.id.iv_clear, R.id.rl_get_info, R.id.iv_clear_name, R.id.tv_confirm, R.id.iv_clear_phone, 2131296549})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_confirm://确认

                String name = getETString(et_name);
                String phone = getETString(et_phone);

                // The name must be non-empty and the phone must pass TextCheckUtil.isMobile;
                // either failure shows a toast and keeps the activity open.
                if (TextUtils.isEmpty(name)) {
                    toastShow("请输入联系人姓名");
                    return;
                }

                if (!TextCheckUtil.isMobile(phone)) {
                    toastShow("请输入正确的手机号");
                    return;
                }

                // The address comes from the editable tv_address, the name from tv_name and the
                // coordinates from the last geocode result, so a confirm before any result stores
                // 0, 0.
                mBean.setDeliveryName(name);
                mBean.setDeliveryPhone(phone);
                mBean.setDeliveryAddress(getETString(tv_address));
                mBean.setDeliveryAddressName(tv_name.getText().toString());
                mBean.setDeliveryLatitude(mLatitude);
                mBean.setDeliveryLongitude(mLongitude);
                Intent intent = new Intent();
                intent.putExtra("info", mBean);
                // RECEIVING_PLACE_CODE is passed as the result code; the bean travels under
                // "info".
                setResult(RECEIVING_PLACE_CODE, intent);
                finish();
                break;
            case R.id.iv_location://定位
                // getMyLocation is null until a fix arrives, and then the tap does nothing.
                Location location = aMap.getMyLocation();
                if (location == null) {
                    break;
                }
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(latLng);
                // Recentring triggers the camera callbacks, which re-geocode the new centre.
                aMap.animateCamera(cameraUpdate);
                break;

            case R.id.iv_clear:
                // Clearing fires the watcher with empty text, which shows the site layout and
                // hides the tip list.
                et_search.setText("");
                break;
            case R.id.iv_clear_name:
                et_name.setText("");
                break;
            case R.id.iv_clear_phone:
                et_phone.setText("");
                break;

            case R.id.rl_get_info://获取收货人信息
                // Without contacts access the permission is asked for instead of querying.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    requestPower();
                    break;
                }
                // A contacts query runs first; an empty contacts table is treated as missing
                // access and stops with a toast.
                Uri uri = ContactsContract.Contacts.CONTENT_URI;
                String[] projection = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME};
                Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null) {
                    if (cursor.getCount() < 1) {
                        toastShow("此功能需要开启取读联系人信息权限，请到设置页面设置！");
                        cursor.close();
                        return;
                    }
                    cursor.close();
                }
                // Request code 0 matches the check in onActivityResult; the pick is typed as phone
                // entries, so the returned row carries a number.
                Intent contact = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
                contact.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(contact, 0);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Cancelling the pending timer keeps its callback from writing to views after the activity
        // is destroyed.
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

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Any camera move, including one from a tapped tip or iv_location, hides the tip list and
        // confirm panel and shows the searching text until onCameraChangeFinish.
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            mRecyclerView.setVisibility(View.GONE);
        }
        if (ll_layout_affirm.getVisibility() == View.VISIBLE) {
            ll_layout_affirm.startAnimation(mHiddenAction1);
            ll_layout_affirm.setVisibility(View.GONE);
        }
        if (ll_layout_site.getVisibility() == View.VISIBLE) {
            ll_layout_site.setVisibility(View.GONE);

            // 隐藏软键盘
            if (isSoftShowing()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //得到InputMethodManager的实例
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        tv_site.setText("搜索中...");
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The new camera centre is reverse-geocoded within 200 metres in GeocodeSearch.AMAP
        // coordinates; the answer arrives in onRegeocodeSearched.
        LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
        // The panels reappear as soon as the camera stops, before the result arrives, so tv_site
        // still shows the searching text until then.
        ll_layout_affirm.startAnimation(mMShowAction1);
        ll_layout_affirm.setVisibility(View.VISIBLE);
        ll_layout_site.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int i) {
        // Non-success codes come without a result and are ignored.
        if (i != AMapException.CODE_AMAP_SUCCESS) {
            return;
        }
        // The address panel bounces on each successful result.
        animation();
        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
        List<PoiItem> poiList = regeocodeAddress.getPois();
        // The POI whose title equals the trimmed search text is chosen, else the first one; with
        // titles A, B, A and search text A the loop ends on index 2, since later matches overwrite
        // earlier ones.
        if (!poiList.isEmpty()) {
            String string = et_search.getText().toString().trim();
            int site = 0;
            for (int s = 0; s < poiList.size(); s++) {
                if (poiList.get(s).getTitle().equals(string)) {
                    site = s;
                }
            }
            tv_site.setText(poiList.get(site).getTitle());
            // The address shown is the district followed by the POI snippet; with no POIs, the
            // formatted address fills all four views.
            tv_location_address.setText(regeocodeAddress.getDistrict() + poiList.get(site).getSnippet());
            tv_name.setText(poiList.get(site).getTitle());
            tv_address.setText(regeocodeAddress.getDistrict() + poiList.get(site).getSnippet());
        } else {
            tv_site.setText(regeocodeAddress.getFormatAddress());
            tv_location_address.setText(regeocodeAddress.getFormatAddress());
            tv_name.setText(regeocodeAddress.getFormatAddress());
            tv_address.setText(regeocodeAddress.getFormatAddress());
        }

        // Coordinates come from the query point, the camera centre sent in onCameraChangeFinish,
        // not from the chosen POI.
        LatLonPoint latLonPoint = result.getRegeocodeQuery().getPoint();
        mLatitude = latLonPoint.getLatitude();
        mLongitude = latLonPoint.getLongitude();
        mAdCode = regeocodeAddress.getAdCode();

        // A name from the bean or a tapped tip overrides the geocoded text once; clearing it lets
        // later camera moves show geocoded places again.
        if (!TextUtils.isEmpty(mName)) {
            tv_site.setText(mName);
            tv_location_address.setText(mAddress);
            tv_name.setText(mName);
            tv_address.setText(mAddress);

            mName = "";
            mAddress = "";
        }

        // The city code is kept for the next tip query built in the search watcher.
        mCityCode = regeocodeAddress.getCityCode();
    }

    public void animation() {
        // The first call builds the animation and attaches it with setAnimation; later calls
        // restart it. It moves ll_layout up by 10% of its own height in 200 ms, accelerating, and
        // the single reverse repeat brings it back.
        if (translateAnimation == null) {
            translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -0.1f);
            translateAnimation.setDuration(200);
            translateAnimation.setInterpolator(new AccelerateInterpolator());
            translateAnimation.setRepeatMode(TranslateAnimation.REVERSE);
            translateAnimation.setRepeatCount(1);
            ll_layout.setAnimation(translateAnimation);
        } else {
            ll_layout.startAnimation(translateAnimation);
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Failed requests leave the list as it was.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // The list is revealed only if the box still has text, so a result arriving after the
            // box was cleared does not reopen it.
            if (mRecyclerView.getVisibility() == View.GONE && !TextUtils.isEmpty(et_search.getText().toString().trim())) {
                mRecyclerView.setVisibility(View.VISIBLE);
                ll_layout_site.setVisibility(View.GONE);
            }
            // The adapter and its click listener are created once; later results only swap its
            // data.
            if (mChooseAddressAdapter == null) {
                mChooseAddressAdapter = new ChooseAddressAdapter(list);
                mRecyclerView.setAdapter(mChooseAddressAdapter);

                mChooseAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The adapter's current data is read, so a click maps into the latest
                        // result list.
                        List<Tip> list = adapter.getData();
                        LatLonPoint latLonPoint = list.get(position).getPoint();

                        // Tips without a point cannot place the camera, so the user is asked for a
                        // more detailed address.
                        if (latLonPoint == null) {
                            toastShow("区域过大，无法精确定位，请输入或选择详细地址");
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            // The watcher is detached while the box is set to the tip name, so
                            // that text starts no new tip request; it is reattached afterwards.
                            et_search.removeTextChangedListener(mWatcher);
                            // mName and mAddress are set before the camera moves, so the geocode
                            // that follows shows the tip's name and its district plus address.
                            mAddress = list.get(position).getDistrict() + list.get(position).getAddress();
                            mName = list.get(position).getName();
                            et_search.setText(mName);
                            LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                            CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(latLng);
                            aMap.animateCamera(cameraUpdate);
                            et_search.addTextChangedListener(mWatcher);

                            // 隐藏软键盘
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            //得到InputMethodManager的实例
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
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
        // Request code 0 is the contact picker started from rl_get_info; a pick that returns no
        // data is ignored.
        if (requestCode == 0) {
            if (data == null) {
                return;
            }
            // 返回的结果在data对象里面
            String[] contact = getPhoneContacts(data.getData());
            et_name.setText(contact[0]);
            // Spaces and dashes are stripped, so "12-34 56" becomes "123456" before it reaches
            // et_phone and the confirm check.
            String phone = contact[1].replace(" ", "").replace("-", "");
            et_phone.setText(phone);
        }
    }


    /**
     * Reads display_name and data1 from the first row of the picked entry and returns them as name
     * and number, or returns null when the query yields no cursor.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        ContentResolver resolver = getApplicationContext().getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            contact[0] = cursor.getString(cursor.getColumnIndex("display_name"));
            contact[1] = cursor.getString(cursor.getColumnIndex("data1"));
            cursor.close();
            return contact;
        } else {
            return null;
        }
    }


    /**
     * Result code that confirm passes to setResult.
     */
    public static final int RECEIVING_PLACE_CODE = 102;

    /**
     * 监测软键盘是否是显示状态
     */
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The keyboard counts as showing when the visible frame ends above two thirds of the decor
        // height: with a height of 1800 the threshold is 1200, so a bottom of 1000 means showing.
        return screenHeight * 2 / 3 > rect.bottom;
    }

    @Override
    public void success(String s) {
        // A presenter success only hides the dialog; the other BaseView callbacks below do
        // nothing.
        hideDialog();
    }

    @Override
    public void refresh(String s) {

    }

    @Override
    public void loadMore(String s) {

    }

    @Override
    public void failed(String s) {

    }

    @Override
    public void others(String s, int i) {

    }

}
