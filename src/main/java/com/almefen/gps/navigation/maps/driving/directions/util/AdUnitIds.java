/*
 * Supplies the fixed ad unit identifier strings that the ad-loading code passes to the ad SDK.
 */
package com.almefen.gps.navigation.maps.driving.directions.util;

public class AdUnitIds {

    /**
     * Each getter returns a constant literal, so changing an identifier means editing its return
     * value.
     */
    public static String getNativeAdUnitId() {
        return "YOUR_NATIVE_AD_UNIT_ID";
    }
    public static String getBannerAdUnitId() {
        return "YOUR_BANNER_AD_UNIT_ID";
    }
    public static String getInterstitialAdUnitId() {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }
    public static String getRewardedAdUnitId() {
        return "YOUR_REWARDED_AD_UNIT_ID";
    }


}
