/* Stand-in for AMap's map SDK (a renderer): how the map shows and follows the own location. */
package com.amap.api.maps.model;

public class MyLocationStyle {
    /** Locate, and centre the map on the first fix. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    private long mInterval = 2000;

    /** Milliseconds between two location fixes. */
    public MyLocationStyle interval(long interval) {
        mInterval = interval;
        return this;
    }

    public long getInterval() {
        return mInterval;
    }

    /** Only LOCATION_TYPE_LOCATE is used, and it is what the stand-in map does. */
    public MyLocationStyle myLocationType(int type) {
        return this;
    }
}
