// Stand-in for the Mapbox Maps SDK for Android (a map renderer, not served here): the map of a MapView; it keeps the
// camera and style it is given and has its MapView show them.
package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;

public final class MapboxMap {
    private final MapView mapView;
    private CameraPosition cameraPosition;
    private Style style;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    /** Moves the camera at once; nothing is animated here. */
    public void animateCamera(CameraUpdate update, int durationMs) {
        cameraPosition = update.getCameraPosition();
        mapView.show(style, cameraPosition);
    }

    public void setStyle(String styleUri) {
        style = new Style(styleUri);
        mapView.show(style, cameraPosition);
    }

    public void setStyle(String styleUri, Style.OnStyleLoaded onStyleLoaded) {
        setStyle(styleUri);
        onStyleLoaded.onStyleLoaded(style);
    }
}
