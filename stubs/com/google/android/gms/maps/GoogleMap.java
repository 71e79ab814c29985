// Stand-in for Google Maps' GoogleMap (see MapView): keeps the last marker and camera move it is given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {

    private final UiSettings uiSettings = new UiSettings();
    private MarkerOptions marker;
    private CameraUpdate camera;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void addMarker(MarkerOptions options) {
        // Replaces any earlier marker, whereas Google Maps adds each one and returns a Marker.
        marker = options;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public MarkerOptions getMarker() {
        return marker;
    }

    public CameraUpdate getCamera() {
        return camera;
    }
}
