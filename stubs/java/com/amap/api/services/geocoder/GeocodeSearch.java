/*
 * Stand-in for AMap's search SDK (an outside map server). Reverse geocoding answers from the shipped place list
 * (see core.Place): the nearest places as POIs, the address parts of the nearest; the answer comes on the main thread.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Place;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    /** Coordinate type of the map (as opposed to raw GPS). */
    public static final String AMAP = "autonavi";
    private static final int POI_COUNT = 5;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final OnGeocodeSearchListener listener = mListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Place> places = Place.byDistance(query.getPoint());
            List<PoiItem> pois = new ArrayList<>();
            for (Place place : places.subList(0, Math.min(POI_COUNT, places.size()))) {
                pois.add(new PoiItem(place));
            }
            if (listener != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(pois, places.get(0))),
                        AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
