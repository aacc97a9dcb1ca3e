/* Stand-in for AMap's search SDK (an outside map server): its result codes. */
package com.amap.api.services.core;

public class AMapException {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
