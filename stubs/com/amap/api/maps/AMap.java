// Stand-in for AMap's map controller (not served; the map is a renderer): keeps the camera, markers, location layer and listeners, and fires camera callbacks after each move as a real map does.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera;
    private LocationSource locationSource;
    private boolean locationActive;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private Location myLocation;
    private OnMapClickListener mapClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private boolean destroyed;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        setLocationLayer(false);
        locationSource = source;
        setLocationLayer(myLocationEnabled);
    }

    /** Enabling the location layer activates the location source; disabling deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        setLocationLayer(enabled);
    }

    private void setLocationLayer(boolean on) {
        boolean active = on && locationSource != null && !destroyed;
        if (active == locationActive) {
            return;
        }
        locationActive = active;
        if (active) {
            // The source's fixes are what the location layer would draw.
            locationSource.activate(location -> myLocation = location);
        } else {
            locationSource.deactivate();
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update.position);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update.position);
    }

    /** Stores the target now; the listener hears of the move on the next frame of the main looper. */
    private void changeCamera(CameraPosition position) {
        camera = position;
        // Each move gives exactly one onCameraChange and then one onCameraChangeFinish, on a later
        // main-looper message. A move overtaken by another before then reports nothing. AMap
        // instead calls onCameraChange repeatedly while the camera moves.
        handler.post(() -> {
            if (destroyed || cameraChangeListener == null || camera != position) {
                return;
            }
            cameraChangeListener.onCameraChange(position);
            cameraChangeListener.onCameraChangeFinish(position);
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::showInfoWindow);
        markers.add(marker);
        return marker;
    }

    /** Removes every marker and the open info window. */
    public void clear() {
        markers.clear();
        view.showOverlay(null, null, false);
    }

    private void showInfoWindow(Marker marker) {
        if (destroyed || !markers.contains(marker)) {
            return;
        }
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        boolean framed = false;
        if (window == null) {
            // No own window: the adapter's contents, or title and snippet, go in the map's frame.
            window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoContents(marker);
            if (window == null) {
                TextView text = new TextView(view.getContext());
                String title = marker.getTitle() == null ? "" : marker.getTitle();
                text.setText(marker.getSnippet() == null ? title : title + "\n" + marker.getSnippet());
                window = text;
            }
            framed = true;
        }
        view.showOverlay(window, marker.getIconBitmap(), framed);
    }

    void destroy() {
        setLocationLayer(false);
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        markers.clear();
    }
}
