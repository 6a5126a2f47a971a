// Stand-in for AMap's MyLocationStyle (not served): how the map's own location layer is drawn.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private boolean showMyLocation = true;
    private BitmapDescriptor myLocationIcon;

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }
}
