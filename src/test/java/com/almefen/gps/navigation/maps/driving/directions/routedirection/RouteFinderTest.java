/*
 * Checks that the route screen opens Google Maps directions as a web URL, from the tracked
 * position to the typed destination.
 */
package com.almefen.gps.navigation.maps.driving.directions.routedirection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.almefen.gps.navigation.maps.driving.directions.TrackedPosition;
import com.almefen.gps.navigation.maps.driving.directions.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteFinderTest {

    @Test
    public void typedDestinationOpensDirectionsFromTheTrackedPosition() {
        // Set before the activity is built, so the origin reads 40.7128,-74.006, the doubles as
        // Java prints them.
        TrackedPosition.set(40.7128, -74.006);

        RouteFinder activity = Robolectric.buildActivity(RouteFinder.class).setup().get();
        ((EditText) activity.findViewById(R.id.destinationField)).setText("Central Park, NY");
        activity.findViewById(R.id.findRouteButton).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The destination is percent-encoded: each space becomes %20 and the comma %2C.
        assertEquals("https://www.google.com/maps/dir/?api=1&origin=40.7128,-74.006"
                + "&destination=Central%20Park%2C%20NY", intent.getData().toString());
    }
}
