/* Stand-in for AMap's location SDK (a device service): receives the fixes of an AMapLocationClient. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
