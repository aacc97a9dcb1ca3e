/* Stand-in for AMap's search SDK (an outside map server): a place found near a point. */
package com.amap.api.services.core;

public class PoiItem {
    private final Place mPlace;

    public PoiItem(Place place) {
        mPlace = place;
    }

    public String getTitle() {
        return mPlace.name;
    }

    public String getSnippet() {
        return mPlace.address;
    }
}
