/*
 * The constructor returns early, leaving both coordinates at 0, unless fine or coarse location
 * permission is held. Otherwise it seeds the coordinates from each available provider's last fix
 * and subscribes this listener to updates from each one. onLocationChanged is the only method that
 * writes the two fields. When the tracker is built from a LifecycleOwner, it removes its updates
 * on ON_DESTROY. From any other Context, the updates stay registered.
 */
package com.almefen.gps.navigation.maps.driving.directions.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Keeps the last known GPS or network fix, and follows location updates while the location
 * permission is granted, until the screen that made it is destroyed; both coordinates read 0
 * until a fix is known.
 */
public class LocationTracker implements LocationListener {

    private double latitude;
    private double longitude;

    @SuppressLint("MissingPermission")
    public LocationTracker(Context context) {
        // Either permission is enough. The early return happens only when both are denied.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Network is read before GPS, so when both have a cached fix the GPS one, applied second,
        // wins until the next update.
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            // Only providers that the granted permission allows are listed.
            if (locationManager.getProviders(false).contains(provider)) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocationChanged(last);
                }
                // Updates are requested with a 1000 ms minimum interval and a 1 metre minimum
                // distance. They are delivered on the calling thread's Looper, so the tracker must
                // be built on a thread that has one, such as the main thread.
                locationManager.requestLocationUpdates(provider, 1000, 1, this);
            }
        }
        // An activity context that is a LifecycleOwner takes this path. The lambda captures
        // locationManager so it can unregister the listener later.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    locationManager.removeUpdates(this);
                }
            });
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Each update overwrites both coordinates. No accuracy, time or history is kept.
     */
    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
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
}
