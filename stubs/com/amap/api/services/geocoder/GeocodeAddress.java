// Stand-in for AMap search's GeocodeAddress (not served): where a looked-up address lies.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final LatLonPoint point;
    private final String adcode;

    GeocodeAddress(LatLonPoint point, String adcode) {
        this.point = point;
        this.adcode = adcode;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    /** The district code; this server knows no districts, so it is "". */
    public String getAdcode() {
        return adcode;
    }
}
