/*
 * Shows a grid of place categories, where each handler turns a localized category string into a
 * search opened in the Google Maps app. Some categories go through searchNearbyWithAd, which shows
 * a ready interstitial on every tap; the rest go through searchNearbyEveryOther, which tries only
 * on every second tap. Both store the query in pendingQuery so the ad's dismissal callback can run
 * the search afterwards. Non-premium users also get four native ads and a preloaded interstitial
 * from onCreate; for premium users no ad loads and every search opens directly.
 */
package com.almefen.gps.navigation.maps.driving.directions.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.almefen.gps.navigation.maps.driving.directions.R;
import com.almefen.gps.navigation.maps.driving.directions.binding.NearbyBinding;
import com.almefen.gps.navigation.maps.driving.directions.util.AdUnitIds;
import com.almefen.gps.navigation.maps.driving.directions.util.NativeAdHelper;
import com.almefen.gps.navigation.maps.driving.directions.util.PurchasePreferences;

public class Nearby_Places extends AppCompatActivity {
    NearbyBinding binding;
    // interstitial ad
    InterstitialAd interstitialAd;
    /**
     * Read by the ad-dismissal callback, so both search paths set it before showing an ad.
     */
    String pendingQuery = "";
    String logTag = "***ads";
    PurchasePreferences premiumStatus;
    // counter
    private int clickCount = 1;

    /**
     * Shows a loaded interstitial every time and leaves the search to the dismissal callback. With
     * none ready, it requests one and searches immediately.
     */
    private void searchNearbyWithAd(String query) {
        pendingQuery = query;
        try {
            if (interstitialAd != null) {
                // launch ad first
                interstitialAd.show(this);
            } else {
                loadInterstitialAd();
                launchMapsSearch(pendingQuery);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skipped for premium users. The ad is single-use: it is cleared once shown or if showing
     * fails, and dismissal runs the pending search and requests the next ad.
     */
    private void loadInterstitialAd() {
        if (!premiumStatus.isPurchased()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, AdUnitIds.getInterstitialAdUnitId(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                            Log.i(logTag, loadAdError.getMessage());
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd  interstitialAd) {
                            Nearby_Places.this.interstitialAd = interstitialAd;
                            Log.e(logTag, "onAdLoaded");

                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.e(logTag, "The ad was dismissed.");
                                    launchMapsSearch(pendingQuery);
                                    loadInterstitialAd();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.e(logTag, "The ad failed to show.");
                                    Nearby_Places.this.interstitialAd = null;
                                    // A failed show reuses the dismissal path, so the search still
                                    // runs and a new ad is requested.
                                    onAdDismissedFullScreenContent();
                                }


                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.

                                    Nearby_Places.this.interstitialAd = null;
                                    Log.e(logTag, "The ad was shown.");
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Builds a geo URI with zoom 10 and the query as search text (a query of cafe gives
     * geo:?z=10&q=cafe) and pins the intent to the Maps package. If that app is missing, the
     * exception is caught and nothing opens.
     */
    private void launchMapsSearch(String query) {
        try {
            Uri gmmIntentUri = Uri.parse("geo:?z=10&q=" + query);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-premium users get four native ads and a preloaded interstitial. For premium users the
     * four slots are hidden and no interstitial is requested, so searches always open directly.
     */
    private void setupAdViews() {
        if (!premiumStatus.isPurchased()) {
            NativeAdHelper.loadNativeAd(this, binding.nativeAdFirst);
            NativeAdHelper.loadNativeAd(this, binding.nativeAdSecond);
            NativeAdHelper.loadNativeAd(this, binding.nativeAdThird);
            NativeAdHelper.loadNativeAd(this, binding.nativeAdFourth);
            loadInterstitialAd();
        } else {
            binding.nativeAdFirst.setVisibility(View.GONE);
            binding.nativeAdSecond.setVisibility(View.GONE);
            binding.nativeAdThird.setVisibility(View.GONE);
            binding.nativeAdFourth.setVisibility(View.GONE);
        }
    }

    /**
     * Every-other categories share clickCount, which starts at 1. An odd count increments and
     * searches at once; an even count takes the ad path and resets to 1. So the second tap among
     * any of these categories, such as atm then cafe, is the one that can show an ad.
     */
    private void searchNearbyEveryOther(String query) {
        pendingQuery = query;

        if ((clickCount % 2) == 0) {
            try {
                if (interstitialAd != null) {

                    interstitialAd.show(this);
                } else {
                    loadInterstitialAd();

                    launchMapsSearch(pendingQuery);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            clickCount = 1;
        } else {
            clickCount++;

            launchMapsSearch(query);
        }
    }

    public void atm(View view) {
        searchNearbyEveryOther(getString(R.string.atm));
    }

    public void bakery(View view) {
        searchNearbyWithAd(getString(R.string.bakery));
    }

    public void bar(View view) {
        searchNearbyWithAd(getString(R.string.drink_bar));
    }

    public void beauty_saloon(View view) {
        searchNearbyEveryOther(getString(R.string.beauty_salon));
    }

    public void cafe(View view) {
        searchNearbyEveryOther(getString(R.string.cafe));
    }

    public void car_wash(View view) {
        searchNearbyWithAd(getString(R.string.car_wash));
    }

    public void church(View view) {
        searchNearbyEveryOther(getString(R.string.church));
    }

    public void cinema(View view) {
        searchNearbyWithAd(getString(R.string.cinema));
    }

    public void dentist(View view) {
        searchNearbyWithAd(getString(R.string.dentist));
    }

    public void doctor(View view) {
        searchNearbyEveryOther(getString(R.string.doctor));
    }

    public void fuel_station(View view) {
        searchNearbyWithAd(getString(R.string.fuel_station));
    }

    public void grocery(View view) {
        searchNearbyEveryOther(getString(R.string.grocery));
    }

    public void gym(View view) {
        searchNearbyWithAd(getString(R.string.gym));
    }

    public void hospital(View view) {
        searchNearbyEveryOther(getString(R.string.hospital));
    }

    public void hotel(View view) {
        searchNearbyWithAd(getString(R.string.hotel));
    }

    public void mall(View view) {
        searchNearbyEveryOther(getString(R.string.shopping_mall));
    }

    public void mosque(View view) {
        searchNearbyWithAd(getString(R.string.mosque));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = NearbyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.nearby_places);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // premiumStatus has to exist before setupAdViews, which reads it.
        premiumStatus = new PurchasePreferences(this);
        setupAdViews();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the action bar's up arrow to the back handling, which closes this screen.
        onBackPressed();
        return true;
    }

    public void park(View view) {
        searchNearbyEveryOther(getString(R.string.park));
    }

    public void police(View view) {
        searchNearbyEveryOther(getString(R.string.police_station));
    }

    public void restaurant(View view) {
        searchNearbyWithAd(getString(R.string.restaurant));
    }

    public void school(View view) {
        searchNearbyEveryOther(getString(R.string.school));
    }

    public void temple(View view) {
        searchNearbyEveryOther(getString(R.string.temple));
    }

    public void university(View view) {
        searchNearbyWithAd(getString(R.string.university));
    }

    public void zoo(View view) {
        searchNearbyEveryOther(getString(R.string.zoo));
    }
}
