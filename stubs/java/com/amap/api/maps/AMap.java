/*
 * Stand-in for AMap's map SDK (a renderer). It draws nothing; it keeps the camera (target and zoom) and tells the
 * camera listener of each change on the main thread. With the own location enabled, it takes fixes from the location
 * stand-in, tells the location listener of each, and centres the camera on the first.
 */
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UiSettings mUiSettings = new UiSettings();
    private final AMapLocationClient mLocationClient;
    private MyLocationStyle mStyle = new MyLocationStyle();
    private OnCameraChangeListener mCameraListener;
    private OnMyLocationChangeListener mMyLocationListener;
    private LatLng mTarget;
    private float mZoom = 10;
    private Location mMyLocation;

    AMap(Context context) {
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationListener(location -> {
            boolean first = mMyLocation == null;
            mMyLocation = location;
            if (mMyLocationListener != null) {
                mMyLocationListener.onMyLocationChange(location);
            }
            if (first) {
                moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            }
        });
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            mTarget = update.target;
        }
        if (update.zoom != null) {
            mZoom = update.zoom;
        }
        // Without a target yet there is no position to tell.
        final OnCameraChangeListener listener = mCameraListener;
        if (listener != null && mTarget != null) {
            final CameraPosition position = new CameraPosition(mTarget, mZoom);
            mHandler.post(() -> {
                listener.onCameraChange(position);
                listener.onCameraChangeFinish(position);
            });
        }
    }

    /** Moves at once: the plain view has nothing to animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        mMyLocationListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled) {
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setInterval(mStyle.getInterval());
            mLocationClient.setLocationOption(option);
            mLocationClient.startLocation();
        } else {
            mLocationClient.stopLocation();
        }
    }

    /** The last fix, or null before the first one. */
    public Location getMyLocation() {
        return mMyLocation;
    }
}
