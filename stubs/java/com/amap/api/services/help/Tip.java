/* Stand-in for AMap's search SDK (an outside map server): an input tip, one listed place. */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Place;

public class Tip {
    private final Place mPlace;

    Tip(Place place) {
        mPlace = place;
    }

    public LatLonPoint getPoint() {
        return mPlace.point;
    }

    public String getName() {
        return mPlace.name;
    }

    public String getDistrict() {
        return mPlace.district;
    }

    public String getAddress() {
        return mPlace.address;
    }
}
