/*
 * Saves and reads a single purchase flag as a boolean in a private SharedPreferences file. Both
 * methods fall back quietly when no Context was supplied.
 */
package com.almefen.gps.navigation.maps.driving.directions.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PurchasePreferences {

    Context context;
    private String purchaseKey = "IsPurchase";

    public PurchasePreferences(Context context) {
        this.context = context;
    }

    /**
     * Returns false when the context is null or when no value has been stored yet.
     */
    public boolean isPurchased() {
        if (context != null) {
            return context.getSharedPreferences("inAppPrefs", Context.MODE_PRIVATE)
                    .getBoolean(purchaseKey, false);
        } else {
            return false;
        }
    }

    /**
     * apply() commits the edit in memory right away and writes it to disk later. The method does
     * nothing if the context is null.
     */
    public void setPurchased(boolean isPurchased) {
        if (context != null) {
            SharedPreferences sharedPref = context.getSharedPreferences("inAppPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(purchaseKey, isPurchased);
            editor.apply();
        }
    }


}
