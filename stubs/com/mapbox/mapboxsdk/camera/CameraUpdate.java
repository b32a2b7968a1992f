// Stand-in for the Mapbox Maps SDK for Android (a map renderer, not served here): a camera move.
package com.mapbox.mapboxsdk.camera;

public interface CameraUpdate {
    CameraPosition getCameraPosition();
}
