/*
 * Receives the product query started by BillingConnectionListener. When at least one product comes
 * back, it launches the Play billing flow for the first one on the main activity; a null or empty
 * list ends the chain silently. The purchase outcome arrives later through the activity's
 * purchases listener, not here.
 */
package com.almefen.gps.navigation.maps.driving.directions.activities;

import android.util.Log;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class SkuDetailsListener implements SkuDetailsResponseListener {
    final BillingConnectionListener listener;

    SkuDetailsListener(BillingConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
            return;
        }
        Log.e(listener.activity.logTag, "sku details  " + skuDetailsList.size());

        Log.e(listener.activity.logTag, "skuDetailsList.get(0).getTitle()  " + skuDetailsList.get(0).getTitle());
        BillingFlowParams.Builder billingFlowParams =  BillingFlowParams.newBuilder();
        billingFlowParams.setSkuDetails(skuDetailsList.get(0));

        int responseCode = listener.billingClient.launchBillingFlow(listener.activity, billingFlowParams.build()).getResponseCode();
        Log.e(listener.activity.logTag, "responseCode %s" + responseCode);
    }
}
