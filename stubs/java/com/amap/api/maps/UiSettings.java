/* Stand-in for AMap's map SDK (a renderer): switches for the map's own controls; the plain map view draws none. */
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
