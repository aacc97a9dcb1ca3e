/*
 * Part of the AMap search stand-in (no such class in the SDK): the map server can't be had, so searches answer from
 * the place list shipped as amap/places.tsv (name, district, address, adcode, citycode, latitude, longitude).
 */
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Place {
    private static List<Place> sAll;

    public final String name, district, address, adCode, cityCode;
    public final LatLonPoint point;

    private Place(String[] f) {
        name = f[0];
        district = f[1];
        address = f[2];
        adCode = f[3];
        cityCode = f[4];
        point = new LatLonPoint(Double.parseDouble(f[5]), Double.parseDouble(f[6]));
    }

    public static synchronized List<Place> all() {
        if (sAll == null) {
            List<Place> places = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    Place.class.getClassLoader().getResourceAsStream("amap/places.tsv"), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        places.add(new Place(line.split("\t")));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            sAll = Collections.unmodifiableList(places);
        }
        return sAll;
    }

    /** All places, the nearest to the point first. */
    public static List<Place> byDistance(LatLonPoint point) {
        List<Place> places = new ArrayList<>(all());
        places.sort(Comparator.comparingDouble(p -> p.metresTo(point)));
        return places;
    }

    /** Great-circle distance in metres. */
    private double metresTo(LatLonPoint p) {
        double la1 = Math.toRadians(point.getLatitude()), la2 = Math.toRadians(p.getLatitude());
        double dLa = la2 - la1, dLo = Math.toRadians(p.getLongitude() - point.getLongitude());
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
