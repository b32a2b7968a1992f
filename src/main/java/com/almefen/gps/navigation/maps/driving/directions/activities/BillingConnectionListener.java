/*
 * Waits for a BillingClient connection started from MainActivity's purchase button. When setup
 * reports OK, it asks for the details of the single in-app product "premium_upgrade" and hands the
 * reply to SkuDetailsListener, which reaches the same activity and client through this listener.
 * Any other setup result is ignored, and a disconnect is only logged.
 */
package com.almefen.gps.navigation.maps.driving.directions.activities;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

class BillingConnectionListener implements BillingClientStateListener {
    final MainActivity activity;
    final BillingClient billingClient;

    BillingConnectionListener(MainActivity activity, BillingClient billingClient) {
        this.activity = activity;
        this.billingClient = billingClient;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.e(activity.logTag, "ready to purchess");
            List<String> skuList = new ArrayList<>();
            skuList.add("premium_upgrade");
            SkuDetailsParams.Builder params =  SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);



            // The listener carries this object so the billing flow is launched on the same client
            // whose connection has just been set up.
            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsListener(this));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.e(activity.logTag, "service disconnected");


    }
}
