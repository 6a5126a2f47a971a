// Stand-in for AMap's Marker (not served): a marker on the map; its info window is shown by the map.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

import java.util.function.Consumer;

public class Marker {
    private final MarkerOptions options;
    private final Consumer<Marker> infoWindowShower;

    /** Made by AMap.addMarker; showInfoWindow hands the marker back to its map. */
    public Marker(MarkerOptions options, Consumer<Marker> infoWindowShower) {
        this.options = options;
        this.infoWindowShower = infoWindowShower;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    /** The marker's icon bitmap, or null when none was set. */
    public Bitmap getIconBitmap() {
        return options.icon == null ? null : options.icon.getBitmap();
    }

    public void showInfoWindow() {
        infoWindowShower.accept(this);
    }
}
