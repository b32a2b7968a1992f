/*
 * Static Android helpers for reverse geocoding, sharing text through a chooser, sizing an adaptive
 * banner, and loading a native ad into a TemplateView. The methods keep no state of their own
 * apart from a log tag. loadNativeAd builds an AdLoader with a logging listener and a native-ad
 * callback, then starts the request, and that callback fills and reveals the template.
 */
package com.almefen.gps.navigation.maps.driving.directions.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.almefen.gps.navigation.maps.driving.directions.R;
import com.almefen.gps.navigation.maps.driving.directions.nativetemplates.NativeTemplateStyle;
import com.almefen.gps.navigation.maps.driving.directions.nativetemplates.TemplateView;

import java.util.List;
import java.util.Locale;

public class NativeAdHelper {

    private static String logTag = "***Native";

    /**
     * Requests at most one result for the coordinates and joins all of that address's lines with a
     * trailing newline after each. Any exception from the geocoder or from the lookup, including
     * an empty result list in get(0), is caught and printed, and the method then returns the empty
     * string.
     */
    public static String getAddressFromLocation(Context context, double latitude, double longitude) {
        String address = "";
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder();
                // The bound is inclusive because getMaxAddressLineIndex is the last valid index,
                // and a value of -1 skips the loop entirely.
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                address = strReturnedAddress.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;
    }

    /**
     * Sends a plain-text ACTION_SEND through a system chooser whose title comes from a string
     * resource, so the user picks the target app.
     */
    public static void shareText(Context context, String subject, String body) {
        Intent txtIntent = new Intent(Intent.ACTION_SEND);
        txtIntent.setType("text/plain");
        txtIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        txtIntent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(txtIntent, context.getResources().getString(R.string.sharing_options)));
    }

    /**
     * Uses the current screen width in dp, so the banner spans the full width in the current
     * orientation.
     */
    public static AdSize getAdSize(AppCompatActivity activity) {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, activity.getResources().getConfiguration().screenWidthDp);
    }

    /**
     * The template stays as it was until an ad arrives, because only the native-ad callback sets
     * its style, content and visibility. The listener methods only log.
     */
    public static void loadNativeAd(Context context, TemplateView templateView) {
        AdLoader.Builder adLoaderBuilder =
                new AdLoader.Builder(context, AdUnitIds.getNativeAdUnitId());
        adLoaderBuilder.withAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e(logTag, "onAdClicked");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e(logTag, "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e(logTag, "onAdFailedToLoad "+loadAdError.getMessage());
                Log.e(logTag, "onAdFailedToLoad "+loadAdError.toString());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.e(logTag, "onAdImpression");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e(logTag, "onAdLoaded");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e(logTag, "onAdOpened");
            }



        });
        adLoaderBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            private ColorDrawable backgroundDrawable;
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                NativeTemplateStyle styles =
                        new NativeTemplateStyle.Builder().withMainBackgroundColor(backgroundDrawable).build();
                templateView.setStyles(styles);
                // The ad is attached after the styles are set, and the view becomes visible only
                // once it has content.
                templateView.setNativeAd(nativeAd);
                templateView.setVisibility(View.VISIBLE);
            }
        });
        AdLoader adLoader = adLoaderBuilder.build();
        // loadAd returns before the ad arrives, so the following log marks the request being sent,
        // not a completed load.
        adLoader.loadAd(new AdRequest.Builder().build());
        Log.e(logTag, "build called");
    }


}
