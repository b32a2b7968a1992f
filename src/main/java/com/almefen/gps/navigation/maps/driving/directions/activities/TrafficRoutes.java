/*
 * Sets the Mapbox token and inflates the screen, then loads a native ad or hides its slot
 * depending on the purchase flag. It starts a LocationTracker and asks the MapView for its map.
 * When the map is ready, the camera animates to the tracker's current coordinates and the style
 * from getStyleUrl is applied. Subclasses change the screen only through the two protected hooks.
 * Each lifecycle callback is forwarded to the MapView, as the Mapbox SDK requires for the view to
 * start, pause and release its rendering.
 */
package com.almefen.gps.navigation.maps.driving.directions.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.almefen.gps.navigation.maps.driving.directions.R;
import com.almefen.gps.navigation.maps.driving.directions.binding.TrafficRoutesBinding;
import com.almefen.gps.navigation.maps.driving.directions.util.LocationTracker;
import com.almefen.gps.navigation.maps.driving.directions.util.NativeAdHelper;
import com.almefen.gps.navigation.maps.driving.directions.util.PurchasePreferences;

/**
 * A map at the tracked location in the traffic style; LiveSatelliteView shows the same screen in
 * another style under another title.
 */
public class TrafficRoutes extends AppCompatActivity implements OnMapReadyCallback {

    TrafficRoutesBinding binding;
    PurchasePreferences adPolicy;
    private MapView mapView;
    private LocationTracker locationTracker;

    /**
     * Read once, in onCreate, to set the action bar title, so an override only takes effect when
     * the screen is created.
     */
    protected int getTitleId() {
        return R.string.traffic_routes;
    }

    /**
     * Applied in onMapReady after the camera move starts. Overriding it swaps the map style
     * without touching the camera logic.
     */
    protected String getStyleUrl() {
        return "mapbox://styles/mapbox/traffic-day-v2";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The access token must be set before the MapView is inflated.
        Mapbox.getInstance(this, getString(R.string.access_token));
        binding = TrafficRoutesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getTitleId());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.toolbar, null));
        }

        // The purchase state is read once at creation. A purchase made while this screen is open
        // does not hide the ad until the activity is created again.
        adPolicy = new PurchasePreferences(this);
        if (!adPolicy.isPurchased()) {
            NativeAdHelper.loadNativeAd(this, binding.nativeAdView);
        } else {
            binding.nativeAdView.setVisibility(View.GONE);
        }
        // The tracker reads the last known fix at once. The coordinates can still be 0, 0 when the
        // map becomes ready if no fix was cached or no location permission is held.
        locationTracker = new LocationTracker(this);

        // The map is found by id rather than through the binding. It must be set here because
        // every forwarded lifecycle call below dereferences it.
        mapView = findViewById(R.id.map);
        // The MapView gets onCreate with the saved state before getMapAsync and before any of the
        // other forwarded callbacks.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull MapboxMap mapboxMap) {
        // Zoom 14 is centred on the tracked point. With no fix yet, the target is latitude 0,
        // longitude 0.
        CameraPosition position = new CameraPosition.Builder()
                .target(new LatLng(locationTracker.getLatitude(), locationTracker.getLongitude()))
                .zoom(14.0)
                .build();
        // 4000 is the animation duration in milliseconds. The style is set right after the
        // animation is requested.
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), 4000);
        mapboxMap.setStyle(getStyleUrl());
    }

    /**
     * Each override calls super first and then forwards the same event to the MapView, so the map
     * follows the activity lifecycle one for one.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * Saving the map's state into the same bundle lets mapView.onCreate receive it when the
     * activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * The action bar's up arrow behaves as back and returns to the screen that opened this one.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
