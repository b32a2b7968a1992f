/*
 * Robolectric tests of the main menu and its start screen. Each test starts from a known position
 * and granted permissions, builds MainActivity and clicks a button. It then checks the intent that
 * is started, the dialog that is shown or the visibility of views. Geocoding is replaced for the
 * whole class, so the shared location text is fixed. Two tests swap in FailingInterstitial to
 * check that an ad which cannot show does not block the entry.
 */
package com.almefen.gps.navigation.maps.driving.directions.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.almefen.gps.navigation.maps.driving.directions.FailingInterstitial;
import com.almefen.gps.navigation.maps.driving.directions.TrackedPosition;
import com.almefen.gps.navigation.maps.driving.directions.R;
import com.almefen.gps.navigation.maps.driving.directions.util.PurchasePreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The class-level shadow applies to every test here, so every geocoder lookup returns the same
 * single address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainMenuTest.OneAddressGeocoder.class)
public class MainMenuTest {

    /**
     * Expected in three places: at the end of the shared app text, as the rate-us link and as the
     * exit dialog's OK link.
     */
    private static final String STORE_PAGE =
            "https://play.google.com/store/apps/details?id=com.almefen.gps.navigation.maps.driving.directions";

    /** A geocoder that finds one address for any position. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        /**
         * Ignores the coordinates and maxResults and returns a one-element list, so the share text
         * always carries the same city, state, country and address line.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setLocality("Paris");
            address.setAdminArea("Ile-de-France");
            address.setCountryName("France");
            address.setAddressLine(0, "5 Avenue Anatole France");
            return Collections.singletonList(address);
        }
    }

    private Application app;

    @Before
    public void trackAPosition() {
        app = RuntimeEnvironment.getApplication();
        // Set before each test, so the menu finds this fix as the last known location; share
        // location echoes it as 48.8584,2.2945.
        TrackedPosition.set(48.8584, 2.2945);
        // With every permission granted, the menu asks for none.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE);
    }

    private org.robolectric.shadows.ShadowLocationManager locationManager() {
        return shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    private static MainActivity openMenu() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Takes the next started activity, which must be a chooser, and returns the intent wrapped
     * inside it; that started activity is consumed from the queue.
     */
    private static Intent sharedText(MainActivity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void startButtonOpensTheMenu() {
        StartAppActivity start = Robolectric.buildActivity(StartAppActivity.class).setup().get();
        // Only the class name of the started activity is checked; MainActivity is not built here.
        start.binding.startButton.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void locationGatedEntriesOpenOnlyWithLocationOn() throws InterruptedException {
        // With both providers on, the traffic entry starts TrafficRoutes at once.
        locationManager().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locationManager().setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        MainActivity activity = openMenu();
        activity.findViewById(R.id.trafficRoutes_button).performClick();
        assertEquals(TrafficRoutes.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Turning only GPS off is enough to stop the traffic entry from starting anything.
        locationManager().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        activity.findViewById(R.id.trafficRoutes_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The client looks for Play services on a thread of its own; its answer is awaited here, so
        // that thread cannot fail the next test.
        for (int tries = 0; activity.googleApiClient.isConnecting() && tries < 500; tries++) {
            // The wait is capped at 500 rounds of 10 ms, about five seconds, after which the test
            // goes on either way.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getNextStartedActivity returns null when nothing has been started since the last call,
        // which here was the TrafficRoutes launch.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The nearby places entry still opens while GPS is off.
        activity.findViewById(R.id.nearby_places_button).performClick();
        assertEquals(Nearby_Places.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * instrumentedPackages makes Robolectric instrument the ads classes, which the
     * FailingInterstitial shadow needs to take effect; the ad then loads and fails to show, and
     * the click must still start Nearby_Places.
     */
    @Test
    @Config(shadows = FailingInterstitial.class, instrumentedPackages = "com.google.android.gms.ads")
    public void anAdThatFailsToShowStillOpensTheEntry() {
        MainActivity activity = openMenu();
        activity.findViewById(R.id.nearby_places_button).performClick();
        assertEquals(Nearby_Places.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareLocationOffersTheMapLinkAndTheGeocodedAddress() {
        MainActivity activity = openMenu();
        activity.findViewById(R.id.shareLocation_button).performClick();
        // The map link comes from the tracked position and the address lines from the geocoder
        // shadow; every line, including the last, ends in a newline.
        Intent send = sharedText(activity);
        assertEquals("My current location", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://maps.google.com/?q=48.8584,2.2945\nCity: Paris\nState: Ile-de-France"
                        + "\nCountry: France\nAddress: 5 Avenue Anatole France\n",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareAppOffersTheStoreLinkAndRateUsOpensIt() {
        MainActivity activity = openMenu();
        activity.findViewById(R.id.shareApp_button).performClick();
        // Only the end of the text is fixed: a space, then the store page.
        assertTrue(sharedText(activity).getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + STORE_PAGE));

        // The chooser was already consumed by sharedText, so the next started activity is the
        // rate-us intent.
        activity.findViewById(R.id.rateus_button).performClick();
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backShowsTheExitDialog() {
        MainActivity activity = openMenu();
        activity.onBackPressed();
        // getLatestDialog returns the most recently created dialog, which here must be the exit
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // OK must open the store page and also dismiss the dialog.
        dialog.findViewById(R.id.ok_btn).performClick();
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        // A second back press creates a new dialog, and Cancel there finishes the activity.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void purchasedHidesTheNoAdsButtonAndTheBanner() {
        // The purchase flag is stored before the menu is built, so it is already set when the menu
        // starts.
        new PurchasePreferences(app).setPurchased(true);
        MainActivity activity = openMenu();
        assertEquals(View.GONE, activity.binding.noAdsButton.getVisibility());
        assertEquals(View.GONE, activity.binding.adViewContainer.getVisibility());
    }

    @Test
    public void noAdsButtonStartsBillingWhichLeavesTheAppUnpaid() {
        MainActivity activity = openMenu();
        assertEquals(View.VISIBLE, activity.binding.noAdsButton.getVisibility());
        // Idling the main looper runs work the billing flow posted; no purchase completes here, so
        // the flag stays false and the button stays visible.
        activity.binding.noAdsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new PurchasePreferences(app).isPurchased());
        assertEquals(View.VISIBLE, activity.binding.noAdsButton.getVisibility());
    }
}
