/*
 * Robolectric tests of the nearby-places screen. Each category button must start a Google Maps geo
 * search for its category, including after a repeated press and when an interstitial fails to
 * show.
 */
package com.almefen.gps.navigation.maps.driving.directions.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.almefen.gps.navigation.maps.driving.directions.FailingInterstitial;
import com.almefen.gps.navigation.maps.driving.directions.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class NearbyPlacesTest {

    /**
     * Consumes the next started activity and checks that it is a view intent for the Maps package,
     * whose data is geo:?z=10&q= followed by the category as written; a space stays unencoded, as
     * in Beauty Salon.
     */
    private static void assertSearches(Nearby_Places activity, String category) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("geo:?z=10&q=" + category, intent.getData().toString());
        assertEquals("com.google.android.apps.maps", intent.getPackage());
    }

    @Test
    public void categoriesOpenAMapsSearch() {
        Nearby_Places activity = Robolectric.buildActivity(Nearby_Places.class).setup().get();
        activity.findViewById(R.id.bakery_button).performClick();
        assertSearches(activity, "Bakery");
        // Two presses in a row must each start a new search, so a second press on the same button
        // is not swallowed.
        for (int press = 1; press <= 2; press++) {
            activity.findViewById(R.id.atm_button).performClick();
            assertSearches(activity, "ATM");
        }
    }

    /**
     * The ads package is instrumented so the failing interstitial shadow takes effect, and the
     * search must still start.
     */
    @Test
    @Config(shadows = FailingInterstitial.class, instrumentedPackages = "com.google.android.gms.ads")
    public void anAdThatFailsToShowStillSearches() {
        Nearby_Places activity = Robolectric.buildActivity(Nearby_Places.class).setup().get();
        activity.findViewById(R.id.bakery_button).performClick();
        assertSearches(activity, "Bakery");
    }

    /**
     * The button id is beauty_saloon_button, but the query must be Beauty Salon.
     */
    @Test
    public void beautySalonSearchesItsOwnWord() {
        Nearby_Places activity = Robolectric.buildActivity(Nearby_Places.class).setup().get();
        activity.findViewById(R.id.beauty_saloon_button).performClick();
        assertSearches(activity, "Beauty Salon");
    }
}
