// Stand-in for the AMap search server (not served): answers on the main looper from what callers give, remembering the places it has named. Its one known city is the configured device location (system properties baiyuan.location.lat/.lon/.city).
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SearchServer {
    /** A point this close to the known city's centre lies in that city. */
    private static final float CITY_RADIUS_M = 50000;
    private static final List<PoiItem> PLACES = new ArrayList<>();

    private SearchServer() {
    }

    /** Delivers an answer asynchronously, as the network reply would arrive. */
    public static void answer(Runnable reply) {
        new Handler(Looper.getMainLooper()).post(reply);
    }

    /** "lat,lon" with six decimals: the address this server gives a point. */
    public static String format(LatLonPoint point) {
        return String.format(Locale.US, "%.6f,%.6f", point.getLatitude(), point.getLongitude());
    }

    /** The centre of the named city (any city when empty), or null when the server does not know it. */
    public static LatLonPoint cityCentre(String city) {
        LatLonPoint centre = configuredPoint();
        if (centre == null) {
            return null;
        }
        String known = System.getProperty("baiyuan.location.city", "");
        return city == null || city.isEmpty() || city.equals(known) ? centre : null;
    }

    /** The known city when the point lies in it, else "". */
    public static String cityOf(LatLonPoint point) {
        LatLonPoint centre = configuredPoint();
        if (centre == null || distance(centre, point) > CITY_RADIUS_M) {
            return "";
        }
        return System.getProperty("baiyuan.location.city", "");
    }

    /** The place named keyword in city, made at centre, or the one already made there. */
    public static synchronized PoiItem place(String keyword, String city, LatLonPoint centre) {
        for (PoiItem item : PLACES) {
            if (item.getTitle().equals(keyword) && item.getCityName().equals(city)
                    && distance(item.getLatLonPoint(), centre) == 0) {
                PLACES.remove(item);
                PLACES.add(item);
                return item;
            }
        }
        PoiItem item = new PoiItem(centre, keyword, format(centre), city);
        PLACES.add(item);
        return item;
    }

    /** The nearest place named so far within radius metres of point, the latest on a tie, or null. */
    public static synchronized PoiItem nearest(LatLonPoint point, float radius) {
        PoiItem best = null;
        float bestDistance = radius;
        for (PoiItem item : PLACES) {
            float d = distance(item.getLatLonPoint(), point);
            if (d <= bestDistance) {
                best = item;
                bestDistance = d;
            }
        }
        return best;
    }

    /** The point of a place named so far, or of an address in this server's "lat,lon" form, or null. */
    public static synchronized LatLonPoint find(String name) {
        for (int i = PLACES.size() - 1; i >= 0; i--) {
            if (PLACES.get(i).getTitle().equals(name)) {
                return PLACES.get(i).getLatLonPoint();
            }
        }
        return parse(name);
    }

    private static LatLonPoint configuredPoint() {
        return parse(System.getProperty("baiyuan.location.lat") + ","
                + System.getProperty("baiyuan.location.lon"));
    }

    private static LatLonPoint parse(String latLon) {
        String[] parts = latLon.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new LatLonPoint(Double.parseDouble(parts[0].trim()),
                    Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }
}
