/*
 * Stand-in for AMap's location SDK (a device service). There is no positioning here: each fix is read from the
 * system property "amap.location" ("latitude,longitude"; default: Zhengzhou city centre). While started, the client
 * delivers a fix to its listener on the main thread at once and then every option interval.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;

    private final Runnable mDeliver = new Runnable() {
        @Override
        public void run() {
            String[] latLon = System.getProperty("amap.location", "34.7466,113.6253").split(",");
            if (mListener != null) {
                mListener.onLocationChanged(new AMapLocation(Double.parseDouble(latLon[0].trim()),
                        Double.parseDouble(latLon[1].trim())));
            }
            if (mStarted) {
                mHandler.postDelayed(this, mOption.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (mListener == listener) {
            mListener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        if (!mStarted) {
            mStarted = true;
            mHandler.post(mDeliver);
        }
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacks(mDeliver);
    }

    public boolean isStarted() {
        return mStarted;
    }
}
