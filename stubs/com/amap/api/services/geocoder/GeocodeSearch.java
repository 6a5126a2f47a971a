// Stand-in for AMap's geocoder (not served; search is a server): a point's address is its formatted coordinates ("31.230000,121.470000"), named after a place found earlier within the query radius; an address is found when it is such coordinates or a place found earlier. Answers come on the main looper with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchServer;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    /** AMap's own coordinate system, the one the map camera uses. */
    public static final String AMAP = "autonavi";
    private static final int SUCCESS = 1000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        String coordinates = SearchServer.format(point);
        PoiItem place = SearchServer.nearest(point, query.getRadius());
        // The township is the nearby place's name when it is made of words (as township names
        // are), else the coordinates.
        String township = place != null && place.getTitle().matches("[\\p{L}\\p{N} ]+")
                ? place.getTitle() : coordinates;
        String city = SearchServer.cityOf(point);
        RegeocodeResult result = new RegeocodeResult(query,
                new RegeocodeAddress(coordinates, "", city, "", township));
        SearchServer.answer(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, SUCCESS);
            }
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> found = new ArrayList<>();
        LatLonPoint point = query.getLocationName() == null ? null
                : SearchServer.find(query.getLocationName().trim());
        if (point != null) {
            found.add(new GeocodeAddress(point, ""));
        }
        GeocodeResult result = new GeocodeResult(query, found);
        SearchServer.answer(() -> {
            if (listener != null) {
                listener.onGeocodeSearched(result, SUCCESS);
            }
        });
    }
}
