/* Stand-in for AMap's search SDK (an outside map server): a forward geocoding result, which nothing asks for. */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
