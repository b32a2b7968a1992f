/*
 * Robolectric tests of the speedometer screen. They cover switching among its three layouts,
 * toggling km/h and mph, and showing a GPS speed in the chosen unit. They also check that the
 * buttons stay unwired without the location permission and that location listeners are removed
 * when the screen is destroyed. Speeds are sent through the shadow location manager, and the main
 * looper is idled so the screen receives them before the texts are read.
 */
package com.almefen.gps.navigation.maps.driving.directions.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;


import com.almefen.gps.navigation.maps.driving.directions.FailingInterstitial;
import com.almefen.gps.navigation.maps.driving.directions.binding.SpeedometerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SpeedometerTest {

    /**
     * Grants fine location only when asked, then builds the screen to resumed and returns its
     * binding; without the grant the screen starts with no location permission.
     */
    private SpeedometerBinding open(boolean permitted) {
        if (permitted) {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return Robolectric.buildActivity(Speedometer.class).setup().get().binding;
    }

    /**
     * Only the given mode's container may be VISIBLE and the other two must be GONE; a mode
     * outside 1 to 3 expects all three GONE.
     */
    private static void assertShown(SpeedometerBinding b, int mode) {
        assertEquals(mode == 1 ? View.VISIBLE : View.GONE, b.modeOneLayout.container.getVisibility());
        assertEquals(mode == 2 ? View.VISIBLE : View.GONE, b.modeTwoLayout.container.getVisibility());
        assertEquals(mode == 3 ? View.VISIBLE : View.GONE, b.modeThreeLayout.container.getVisibility());
    }

    /**
     * Modes are pressed in the order 2, 3, 1, so each press changes the layout and the last one
     * checks the return to mode one.
     */
    @Test
    public void eachModeButtonShowsItsOwnLayout() {
        SpeedometerBinding b = open(true);
        b.modeTwoButton.performClick();
        assertShown(b, 2);
        b.modeThreeButton.performClick();
        assertShown(b, 3);
        b.modeOneButton.performClick();
        assertShown(b, 1);
    }

    @Test
    @Config(shadows = FailingInterstitial.class, instrumentedPackages = "com.google.android.gms.ads")
    public void anAdThatFailsToShowStillSwitchesTheMode() {
        SpeedometerBinding b = open(true);
        b.modeThreeButton.performClick();
        assertShown(b, 3);
    }

    /**
     * From a freshly opened screen, one press gives km/h and a second gives mph back; the button
     * names the unit it will switch to next.
     */
    @Test
    public void unitButtonAlternatesKmhAndMph() {
        SpeedometerBinding b = open(true);
        b.unitButton.performClick();
        assertEquals("km/h", b.modeOneLayout.unitText.getText().toString());
        assertEquals("km/h", b.modeThreeLayout.unitText.getText().toString());
        assertEquals("Change to mph", b.unitButton.getText().toString());
        b.unitButton.performClick();
        assertEquals("mph", b.modeOneLayout.unitText.getText().toString());
        assertEquals("Change to km/h", b.unitButton.getText().toString());
    }

    @Test
    public void gpsFixIsShownInTheChosenUnit() {
        SpeedometerBinding b = open(true);
        b.unitButton.performClick();
        // 10 m/s × 3.6 = 36 km/h, which both shown layouts display as 36, without a fraction.
        sendFix(10f);
        assertEquals("36", b.modeOneLayout.speedText.getText().toString());
        assertEquals("36", b.modeThreeLayout.speedText.getText().toString());
        b.unitButton.performClick();
        // 10 m/s × 2.2369356 gives the expected 22.369356 mph, the same in mode one and mode
        // three.
        sendFix(10f);
        assertEquals("22.369356", b.modeOneLayout.speedText.getText().toString());
        assertEquals("22.369356", b.modeThreeLayout.speedText.getText().toString());
    }

    /**
     * Without the grant, none of the four buttons gets a click listener, so presses do nothing.
     */
    @Test
    public void withoutPermissionTheButtonsGetNoListeners() {
        SpeedometerBinding b = open(false);
        assertFalse(b.modeOneButton.hasOnClickListeners());
        assertFalse(b.modeTwoButton.hasOnClickListeners());
        assertFalse(b.modeThreeButton.hasOnClickListeners());
        assertFalse(b.unitButton.hasOnClickListeners());
    }

    @Test
    public void leavingTheScreenStopsItsLocationUpdates() {
        // Builds, resumes and destroys the screen in one chain; afterwards the location manager
        // must hold no update listeners.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(Speedometer.class).setup().destroy();
        Context context = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    /**
     * The speed is in metres per second, as Location.setSpeed takes it, and the fix carries the
     * current time; simulateLocation hands it to the registered listeners, and idling runs what
     * they posted.
     */
    private static void sendFix(float metresPerSecond) {
        Context context = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        fix.setSpeed(metresPerSecond);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
