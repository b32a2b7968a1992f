/*
 * Shows a Mapbox map centred on the device's position with a marker, and runs speech recognition
 * whose first result is passed to VoiceLocation. Unless a purchase is recorded, it loads a native
 * ad and an interstitial. The interstitial's dismiss callback starts recognition and loads the
 * next ad, so the ad and the search share one flow. The map view is forwarded each lifecycle
 * callback this activity overrides, so mapView must be assigned in onCreate before any of them
 * run. searchMap opens the maps app, falling back to a browser tab when that app is absent.
 */
package com.almefen.gps.navigation.maps.driving.directions.voicegps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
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
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.almefen.gps.navigation.maps.driving.directions.R;
import com.almefen.gps.navigation.maps.driving.directions.binding.VoiceBinding;
import com.almefen.gps.navigation.maps.driving.directions.util.AdUnitIds;
import com.almefen.gps.navigation.maps.driving.directions.util.LocationTracker;
import com.almefen.gps.navigation.maps.driving.directions.util.NativeAdHelper;
import com.almefen.gps.navigation.maps.driving.directions.util.PurchasePreferences;

import java.util.ArrayList;

public class VoiceActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Assigned in onCreate; every lifecycle override dereferences it.
     */
    private MapView mapView;
    VoiceBinding binding;
    private GeoJsonSource markerSource;
    private LocationTracker locationTracker;
    /**
     * Odd values mean the next press recognises directly. Starting at 1: press one makes it 2 and
     * recognises, press two takes the ad path and resets it to 1.
     */
    private int voiceSearchState = 1;
    PurchasePreferences adPolicy;
    /**
     * Nulled once shown or failed, so one loaded ad is shown at most once.
     */
    InterstitialAd interstitialAd;
    String logTag = "***ads";


    /**
     * Called from the style callback, so markerSource must already be built in onMapReady. The
     * layer's "source-id" must match that source's id or no marker is drawn.
     */
    private void addMarkerLayer(@NonNull Style loadedMapStyle) {
        loadedMapStyle.addImage("marker_icon", BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_marker));
        loadedMapStyle.addSource(markerSource);
        SymbolLayer markerLayer = new SymbolLayer("layer-id", "source-id");
        markerLayer.withProperties(PropertyFactory.iconImage("marker_icon"), PropertyFactory.iconIgnorePlacement(true), PropertyFactory.iconAllowOverlap(true));
        loadedMapStyle.addLayer(markerLayer);
    }

    /**
     * Nothing loads when the purchase is recorded, so interstitialAd stays null and voiceSearch
     * falls back to plain recognition.
     */
    private void loadAd() {
        if (!adPolicy.isPurchased()) {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(VoiceActivity.this, AdUnitIds.getInterstitialAdUnitId(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.i(logTag, loadAdError.getMessage());
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    // Stored before the callback is set, so a later voiceSearch press can show it.
                    interstitialAd = ad;
                    Log.e(logTag,"onAdLoaded");
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.e(logTag, "The ad was dismissed.");
                            // Recognition is deferred to here when an ad was shown, so the search
                            // happens only after the user closes the ad.
                            startVoiceRecognition();
                            loadAd();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e(logTag, "The ad failed to show.");
                            // The search goes on as if the ad had been dismissed.
                            interstitialAd = null;
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Cleared as soon as it appears, so a press during or after the ad
                            // never reuses it.
                            interstitialAd = null;
                            Log.e(logTag, "The ad was shown.");
                        }
                    });
                }
            });

        }

    }


    private void openWebMaps() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // Both toolbars use the app's primary colour.
        builder.setSecondaryToolbarColor(getResources().getColor(R.color.colorPrimary));
        builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        CustomTabsIntent customTabsIntent = builder.build();

        customTabsIntent.launchUrl(VoiceActivity.this, Uri.parse("https://www.google.com/maps/place/"));

    }

    private void openGoogleMaps() {
        try {
            Uri gmmIntentUri = Uri.parse("geo:?z=10&q=");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Restricting to the maps package makes startActivity throw ActivityNotFoundException
            // when it is not installed, which triggers the web fallback.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (ActivityNotFoundException ex) {
            openWebMaps();
        }
    }

    private void showAdBanner() {
        if (!adPolicy.isPurchased()) {
            // Both the native ad and the first interstitial load start here, before the map is
            // created.
            NativeAdHelper.loadNativeAd(this, binding.nativeAdView);
            loadAd();

        } else {
            binding.nativeAdView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onMapReady(@NonNull MapboxMap mapboxMap) {
        // Point.fromLngLat takes longitude first while LatLng below takes latitude first, so both
        // describe the same spot.
        markerSource = new GeoJsonSource("source-id", Feature.fromGeometry(
                Point.fromLngLat(locationTracker.getLongitude(), locationTracker.getLatitude())));
        CameraPosition position = new CameraPosition.Builder()
                .target(new LatLng(locationTracker.getLatitude(), locationTracker.getLongitude()))
                .zoom(14.0)
                .tilt(30.0)
                .build();

        // The 4000 ms animation runs alongside the style load, flying to zoom 14 with a 30 degree
        // tilt.
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), 4000);
        mapboxMap.setStyle(
                "mapbox://styles/mapbox/streets-v11",style -> {
                    addMarkerLayer(style);
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            // Request code 1 matches the one used by startVoiceRecognition.
            if (requestCode == 1) {


                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                if (result != null) {

                    // The recogniser orders results by confidence, so the first entry is its best
                    // guess.
                    String voiceQuery = result.get(0);

                    Intent i = new Intent(getBaseContext(), VoiceLocation.class);
                    // VoiceLocation reads the query back under this same key.
                    i.putExtra("EXTRA_SESSION_ID", voiceQuery);
                    startActivity(i);
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Mapbox instance must exist before the layout holding the MapView is inflated.
        Mapbox.getInstance(this, getString(R.string.access_token));
        binding = VoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.voice_gps);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable( ResourcesCompat.getDrawable(getResources(), R.drawable.toolbar,null));

        }

        // Both must be created before showAdBanner reads adPolicy and before onMapReady reads the
        // tracker.
        adPolicy = new PurchasePreferences(this);
        locationTracker = new LocationTracker(this);
        showAdBanner();

        mapView = findViewById(R.id.map);
        // The saved state is passed on so the map can restore itself after recreation.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like the back button, closing this screen.
        super.onBackPressed();
        return true;
    }

    /**
     * Click handler that takes a View argument; the view itself is not used.
     */
    public void searchMap(View view) {
        openGoogleMaps();
    }


    public void startVoiceRecognition() {
        // The free-form model suits arbitrary place names rather than fixed commands.
        Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            startActivityForResult(i, 1);
        } catch (ActivityNotFoundException ex) {
            // No recogniser installed: the user is told and nothing else happens.
            Toast.makeText(this, "Your device doesn't support Speech to Text", Toast.LENGTH_LONG).show();
        }
    }

    // Every second voice search shows the loaded full-screen ad first;
    // recognition then starts once the ad is dismissed.
    public void voiceSearch(View view) {
        if (voiceSearchState % 2 == 0) {
            try {

                if (interstitialAd != null) {

                    interstitialAd.show(VoiceActivity.this);

                } else {

                    // No ad is ready, so a new one is requested for the next even press and the
                    // search goes ahead at once.
                    loadAd();
                    startVoiceRecognition();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reset happens even if showing the ad threw, so the alternation never stalls.
            voiceSearchState = 1;

        } else {
            voiceSearchState += 1;
            startVoiceRecognition();
        }
    }
}
