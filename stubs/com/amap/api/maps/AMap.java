// Stand-in for AMap's map: it keeps its markers, camera, UI settings and info-window adapter.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private InfoWindowAdapter infoWindowAdapter;
    private CameraPosition cameraPosition;
    private boolean myLocationEnabled;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::showInfoWindow);
        markers.add(marker);
        return marker;
    }

    /**
     * Returns every added marker, as the live list, not only those on screen as AMap does.
     */
    public List<Marker> getMapScreenMarkers() {
        return markers;
    }

    /**
     * The camera jumps at once; nothing is animated.
     */
    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.cameraPosition;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** One info window at a time: the adapter's window, else its contents. */
    private void showInfoWindow(Marker marker) {
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (window == null && infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoContents(marker);
        }
        mapView.removeAllViews();
        if (window != null) {
            mapView.addView(window);
        }
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
