/*
 * Shows the device's current speed in one of three switchable layouts, over a Mapbox map centred
 * on the position from LocationTracker, and shows AdMob banner and interstitial ads unless
 * PurchasePreferences reports a purchase. onCreate initialises Mapbox, sets up the ads, requests
 * GPS updates and wires the buttons. Each fix then arrives through onLocationChanged, which
 * converts the speed and writes it into the layouts in the unit chosen by onToggleUnit. The mode
 * buttons share selectedMode and interstitialAd with the interstitial callbacks. When an ad is
 * ready, the layout change waits until the ad closes; otherwise it happens at once and a new ad is
 * requested. Lifecycle calls are passed on to the MapView and the banner.
 */
package com.almefen.gps.navigation.maps.driving.directions.speedometer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.almefen.gps.navigation.maps.driving.directions.R;
import com.almefen.gps.navigation.maps.driving.directions.binding.SpeedometerBinding;
import com.almefen.gps.navigation.maps.driving.directions.util.AdUnitIds;
import com.almefen.gps.navigation.maps.driving.directions.util.LocationTracker;
import com.almefen.gps.navigation.maps.driving.directions.util.NativeAdHelper;
import com.almefen.gps.navigation.maps.driving.directions.util.PurchasePreferences;

/**
 * Registered with the LocationManager as the GPS listener and with the MapView as its ready
 * callback, so both onLocationChanged and onMapReady are called on this activity.
 */
public class Speedometer extends AppCompatActivity implements LocationListener, OnMapReadyCallback {
    /**
     * Checked before any ad is loaded or the banner container is shown.
     */
    PurchasePreferences prefs;
    private MapView mapView;
    /**
     * Holds a loaded interstitial that has not been shown yet, and is null otherwise. The mode
     * handlers test it to decide between showing an ad and switching layouts directly.
     */
    InterstitialAd interstitialAd;
    /**
     * Built in onMapReady at the tracker's position and added to the map style as the marker's
     * data.
     */
    private GeoJsonSource speedSource;
    private FrameLayout adContainer;
    /**
     * Stays null until loadBannerAd runs, and stays null for good when a purchase is recorded,
     * hence the null checks in the lifecycle methods.
     */
    private AdView bannerAd;
    // The second mode button only tries to show an interstitial on every second press.
    private int modeTwoClicks = 1;
    String TAG = "***ads";
    /**
     * The mode the user last asked for (1 to 3); 0 until a mode button is pressed. The dismiss
     * callback reads it to choose which layout to show once an ad closes.
     */
    int selectedMode = 0;
    SpeedometerBinding binding;

    /**
     * Its latitude and longitude place the first marker and the camera target in onMapReady.
     */
    private LocationTracker locationTracker;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mapbox is initialised with the access token before the layout is inflated, because the
        // layout contains the MapView, which needs an initialised Mapbox instance.
        Mapbox.getInstance(this, getString(R.string.access_token));
        binding = SpeedometerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.speedometer);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.toolbar, null));
        }

        prefs = new PurchasePreferences(this);
        adContainer = findViewById(R.id.ad_view_container);

        refreshAdBanner();
        locationTracker = new LocationTracker(Speedometer.this);

        mapView = findViewById(R.id.map);
        // The saved state is handed to the MapView here, and the later lifecycle methods keep
        // passing events on to it.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        new LocationTracker(this);

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // If neither location permission is granted, onCreate returns at this point: no GPS
        // updates are requested, the readouts are not reset and none of the four button listeners
        // below are attached.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // A minimum time and distance of 0 deliver every GPS fix. These fixes come to this
        // activity through onLocationChanged. Before Android 12, GPS is listed only with the fine
        // permission, and asking it for updates without that permission throws.
        if (locationManager.getProviders(false).contains(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        }
        // Calling this with null fills the readouts with zero in the chosen unit. While speedUnit
        // is still 0, neither branch matches and nothing is changed.
        onLocationChanged((Location) null);

        binding.modeOneButton.setOnClickListener(this::onModeOneClick);
        binding.modeTwoButton.setOnClickListener(this::onModeTwoClick);
        binding.modeThreeButton.setOnClickListener(this::onModeThreeClick);
        binding.unitButton.setOnClickListener(this::onToggleUnit);
    }

    /**
     * Requests one interstitial and stores it in interstitialAd when it arrives. Nothing is
     * requested when a purchase is recorded, so interstitialAd then stays null and every mode
     * press switches layouts directly.
     */
    private void loadInterstitialAd() {
        if (!prefs.isPurchased()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, AdUnitIds.getInterstitialAdUnitId(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.i(TAG, loadAdError.getMessage());
                    // Clearing the field makes the next mode press take the direct path, which
                    // also asks for a new ad.
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // The callback parameter hides the field, so the qualified name is needed to
                    // store the ad on the activity.
                    Speedometer.this.interstitialAd = interstitialAd;
                    Log.e(TAG, "onAdLoaded");
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.e(TAG, "The ad was dismissed.");

                            // The layout change requested by the mode press is applied only here,
                            // after the ad closes, so the user sees the new mode when they return.
                            // With selectedMode at 0 no branch matches and the visible layout
                            // stays as it was.
                            if (Speedometer.this.selectedMode == 1) {
                                binding.modeTwoLayout.container.setVisibility(View.GONE);
                                binding.modeThreeLayout.container.setVisibility(View.GONE);
                                binding.modeOneLayout.container.setVisibility(View.VISIBLE);
                            } else if (Speedometer.this.selectedMode == 2) {
                                binding.modeTwoLayout.container.setVisibility(View.VISIBLE);
                                binding.modeThreeLayout.container.setVisibility(View.GONE);
                                binding.modeOneLayout.container.setVisibility(View.GONE);
                            } else if (Speedometer.this.selectedMode == 3) {
                                binding.modeTwoLayout.container.setVisibility(View.GONE);
                                binding.modeThreeLayout.container.setVisibility(View.VISIBLE);
                                binding.modeOneLayout.container.setVisibility(View.GONE);
                            }
                            // A new ad is requested right away so that the next mode press has one
                            // ready.
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.e(TAG, "The ad failed to show.");
                            // The stored mode is applied as if the ad had been dismissed.
                            Speedometer.this.interstitialAd = null;
                            // Reusing the dismiss handler also requests a replacement ad.
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Speedometer.this.interstitialAd = null;
                            Log.e(TAG, "The ad was shown.");
                        }
                    });
                }
            });
        }

    }

    private void refreshAdBanner() {
        if (!prefs.isPurchased()) {
            adContainer.setVisibility(View.VISIBLE);
            // Posting defers loadBannerAd to a later turn of the UI thread's message queue, so it
            // runs after onCreate has returned and the container is in the view hierarchy.
            adContainer.post(this::loadBannerAd);
            loadInterstitialAd();
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    private void onModeOneClick(View v) {

        try {
            // The mode is stored before the ad is shown, because the dismiss callback reads it
            // later. Any exception from showing or switching is caught and printed, so the click
            // handler never throws.
            selectedMode = 1;
            if (interstitialAd != null) {
                interstitialAd.show(Speedometer.this);
            } else {
                loadInterstitialAd();
                binding.modeTwoLayout.container.setVisibility(View.GONE);
                binding.modeThreeLayout.container.setVisibility(View.GONE);
                binding.modeOneLayout.container.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onModeTwoClick(View v) {
        // modeTwoClicks starts at 1. On the first press 1 % 2 is odd, so the else branch raises it
        // to 2 and switches at once with no ad. On the second press 2 % 2 is 0, so the ad path
        // runs and the counter goes back to 1.
        if (this.modeTwoClicks % 2 == 0) {
            try {
                selectedMode = 2;
                if (interstitialAd != null) {
                    interstitialAd.show(Speedometer.this);
                } else {
                    loadInterstitialAd();
                    binding.modeTwoLayout.container.setVisibility(View.VISIBLE);
                    binding.modeThreeLayout.container.setVisibility(View.GONE);
                    binding.modeOneLayout.container.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.modeTwoClicks = 1;
        } else {
            this.modeTwoClicks++;
            binding.modeTwoLayout.container.setVisibility(View.VISIBLE);
            binding.modeThreeLayout.container.setVisibility(View.GONE);
            binding.modeOneLayout.container.setVisibility(View.GONE);
        }
    }

    private void onModeThreeClick(View v) {

        try {
            // Same flow as mode one, with the third layout as the target.
            selectedMode = 3;
            if (interstitialAd != null) {
                interstitialAd.show(Speedometer.this);
            } else {
                loadInterstitialAd();
                binding.modeTwoLayout.container.setVisibility(View.GONE);
                binding.modeThreeLayout.container.setVisibility(View.VISIBLE);
                binding.modeOneLayout.container.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracks which unit the next toggle press moves away from. Its pairing with speedUnit is kept
     * only by onToggleUnit.
     */
    private boolean kmphSelected = false;
    // 1 = km/h, 2 = mph, 0 = no unit chosen yet
    int speedUnit = 0;

    private void onToggleUnit(View v) {
        // The first press always selects km/h, because kmphSelected starts false. After that, each
        // press alternates between km/h and mph and keeps speedUnit at 1 or 2 to match.
        if (!this.kmphSelected) {
            this.kmphSelected = true;
            speedUnit = 1;

            binding.modeTwoLayout.speedometerView.setUnit(getString(R.string.kmph));
            binding.modeOneLayout.unitText.setText(getString(R.string.kmph));
            binding.modeThreeLayout.unitText.setText(getString(R.string.kmph));
            binding.unitButton.setText(R.string.chnage_to_mph);
            return;
        }
        this.kmphSelected = false;
        speedUnit = 2;
        binding.modeTwoLayout.speedometerView.setUnit(getString(R.string.mph));
        binding.modeOneLayout.unitText.setText(getString(R.string.mph));
        binding.modeThreeLayout.unitText.setText(getString(R.string.mph));
        binding.unitButton.setText(R.string.change_to_kmph);
    }

    @Override
    public void onMapReady(@NonNull MapboxMap mapboxMap) {
        // GeoJSON points take longitude first, while LatLng below takes latitude first, so the
        // tracker values are passed in opposite orders on purpose.
        speedSource = new GeoJsonSource("source-id", Feature.fromGeometry(
                Point.fromLngLat(locationTracker.getLongitude(), locationTracker.getLatitude())));
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(locationTracker.getLatitude(), locationTracker.getLongitude()))
                .zoom(14.0d)
                .tilt(30.0d)
                .build();

        // The camera moves to the tracker position at zoom 14 and a 30 degree tilt, over 4000 ms.
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 4000);
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", style -> {
            // Marker drawable resource
            style.addImage("marker_icon", BitmapFactory.decodeResource(
                    Speedometer.this.getResources(), R.drawable.ic_marker));
            // The marker image and this source are added before the layer, because the layer looks
            // them up by the ids "marker_icon" and "source-id".
            style.addSource(speedSource);

            SymbolLayer speedSymbolLayer = new SymbolLayer("layer-id", "source-id");
            // With ignore-placement and allow-overlap set, the marker is drawn even where it
            // collides with map labels or other symbols.
            speedSymbolLayer.withProperties(
                    PropertyFactory.iconImage("marker_icon"),
                    PropertyFactory.iconIgnorePlacement(true),
                    PropertyFactory.iconAllowOverlap(true)
            );
            style.addLayer(speedSymbolLayer);
        });
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            if (location == null) {
                // Effects are turned off before each update, in both the reset path and the fix
                // path.
                binding.modeTwoLayout.speedometerView.setWithEffects(false);
                if (speedUnit == 1) {
                    binding.modeTwoLayout.speedometerView.setUnit(getString(R.string.kmph));
                    binding.modeTwoLayout.speedometerView.speedTo(0f, 2000L);
                    binding.modeOneLayout.speedText.setText(R.string.zero);
                    binding.modeOneLayout.unitText.setText(getString(R.string.kmph));
                    binding.modeThreeLayout.unitText.setText(getString(R.string.kmph));
                    binding.modeThreeLayout.speedText.setText(R.string.zero);
                } else if (speedUnit == 2) {
                    binding.modeTwoLayout.speedometerView.setUnit(getString(R.string.mph));
                    binding.modeTwoLayout.speedometerView.speedTo(0f, 2000L);
                    binding.modeOneLayout.speedText.setText(R.string.zero);
                    binding.modeOneLayout.unitText.setText(getString(R.string.mph));
                    binding.modeThreeLayout.unitText.setText(getString(R.string.mph));
                    binding.modeThreeLayout.speedText.setText(R.string.zero);
                }
            } else {
                // m/s to km/h
                int speedKmph = (int) (location.getSpeed() * 3600.0F / 1000.0F);

                binding.modeTwoLayout.speedometerView.setWithEffects(false);
                // Miles per hour come from the km/h value, which has already been cut to a whole
                // number. For example, 13.9 m/s gives 50.04, which becomes 50 km/h, and 50 ×
                // 0.621371 gives about 31.07 mph, shown with all its float digits.
                float speedMph = (float) (speedKmph * 0.621371D);

                // Speed is only drawn once a unit has been picked. With speedUnit at 0, fixes
                // arrive but every view keeps its previous content.
                if (speedUnit == 1) {
                    binding.modeTwoLayout.speedometerView.setUnit(getString(R.string.kmph));
                    binding.modeTwoLayout.speedometerView.speedTo(speedKmph, 2000L);
                    binding.modeOneLayout.unitText.setText(getString(R.string.kmph));
                    binding.modeThreeLayout.unitText.setText(getString(R.string.kmph));
                    binding.modeOneLayout.speedText.setText(String.valueOf(speedKmph));
                    binding.modeThreeLayout.speedText.setText(String.valueOf(speedKmph));
                } else if (speedUnit == 2) {
                    binding.modeTwoLayout.speedometerView.setUnit(getString(R.string.mph));
                    binding.modeTwoLayout.speedometerView.speedTo(speedMph, 2000L);
                    binding.modeOneLayout.unitText.setText(getString(R.string.mph));
                    binding.modeThreeLayout.unitText.setText(getString(R.string.mph));
                    binding.modeOneLayout.speedText.setText(String.valueOf(speedMph));
                    binding.modeThreeLayout.speedText.setText(String.valueOf(speedMph));
                }
            }
        } catch (Exception e) {
            // A failing view update is printed and dropped, so the exception never leaves the
            // location callback.
            e.printStackTrace();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // MapView needs each activity lifecycle event passed on to it; these overrides do that one
        // event at a time.
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // The banner exists only after the posted loadBannerAd has run, so it may still be null
        // here.
        if (bannerAd != null) bannerAd.resume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        if (bannerAd != null) bannerAd.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        if (bannerAd != null) bannerAd.destroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // For handling backpress in Toolbar back button
        this.onBackPressed();
        // Returning true marks the toolbar's up action as handled after the back press has been
        // forwarded.
        return true;
    }


    /**
     * Runs on the UI thread through the post in refreshAdBanner. A new AdView is created on every
     * call.
     */
    private void loadBannerAd() {
        // Create a new ad view.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(AdUnitIds.getBannerAdUnitId());
        // Removing the old views first leaves exactly one banner in the container, even if this
        // method runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        AdSize adSize = NativeAdHelper.getAdSize(this);
        // The unit id and size are both set before loadAd, since an AdView needs them fixed before
        // it can load.
        bannerAd.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        bannerAd.loadAd(adRequest);


    }
}
