/* Stand-in for AMap's location SDK (a device service): the options of an AMapLocationClient; only the interval acts. */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationPurpose {Transport}

    public enum AMapLocationMode {Hight_Accuracy}

    long interval = 2000;

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /** Milliseconds between two fixes while the client is started. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }
}
