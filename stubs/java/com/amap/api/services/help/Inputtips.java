/*
 * Stand-in for AMap's search SDK (an outside map server). Input tips answer from the shipped place list (see
 * core.Place): the places whose name or address holds the keyword, on the main thread.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Place;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery mQuery;
    private InputtipsListener mListener;

    public Inputtips(Context context, InputtipsQuery query) {
        mQuery = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        mListener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsListener listener = mListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Tip> tips = new ArrayList<>();
            for (Place place : Place.all()) {
                boolean inCity = !mQuery.cityLimit || TextUtils.isEmpty(mQuery.city)
                        || mQuery.city.equals(place.cityCode) || mQuery.city.equals(place.adCode);
                if (inCity && (place.name.contains(mQuery.keyword) || place.address.contains(mQuery.keyword))) {
                    tips.add(new Tip(place));
                }
            }
            if (listener != null) {
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
