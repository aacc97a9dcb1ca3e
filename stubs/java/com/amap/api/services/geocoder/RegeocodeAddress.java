/* Stand-in for AMap's search SDK (an outside map server): the address at a point, from the nearest listed place. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.Place;
import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final List<PoiItem> mPois;
    private final Place mNearest;

    RegeocodeAddress(List<PoiItem> pois, Place nearest) {
        mPois = pois;
        mNearest = nearest;
    }

    public List<PoiItem> getPois() {
        return mPois;
    }

    public String getDistrict() {
        return mNearest.district;
    }

    public String getFormatAddress() {
        return mNearest.district + mNearest.address + mNearest.name;
    }

    public String getAdCode() {
        return mNearest.adCode;
    }

    public String getCityCode() {
        return mNearest.cityCode;
    }
}
