/*
 * A Robolectric shadow that replaces InterstitialAd.load. The callback receives an ad at once, on
 * the calling thread, and that ad reports a failed show each time show is called. Tests use it to
 * check that the code behind an ad still runs when the ad cannot be displayed.
 */
package com.almefen.gps.navigation.maps.driving.directions;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Every interstitial loads at once, then fails to show. */
@Implements(InterstitialAd.class)
public class FailingInterstitial {

    @Implementation
    protected static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd() {
            private FullScreenContentCallback contentCallback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                // Kept so that show can report through it; setFullScreenContentCallback must be
                // called before show, or contentCallback is still null.
                contentCallback = callback;
            }

            @Override
            public void show(Activity activity) {
                contentCallback.onAdFailedToShowFullScreenContent(new AdError(0, "Not shown."));
            }
        });
    }
}
