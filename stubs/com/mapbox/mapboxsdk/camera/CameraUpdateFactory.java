// Stand-in for the Mapbox Maps SDK for Android (a map renderer, not served here): makes camera moves.
package com.mapbox.mapboxsdk.camera;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return () -> cameraPosition;
    }
}
