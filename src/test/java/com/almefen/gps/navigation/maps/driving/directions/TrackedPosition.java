/*
 * A test helper that sets a known position in Robolectric's application and location manager;
 * callers use set before building the activity under test.
 */
package com.almefen.gps.navigation.maps.driving.directions;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

/** Grants the location permission and gives the GPS a last known fix for LocationTracker. */
public final class TrackedPosition {

    private TrackedPosition() {
    }

    /**
     * The fix is stored only as the GPS provider's last known location, with latitude and
     * longitude and nothing else set.
     */
    public static void set(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }
}
