/*
 * Checks what map each screen shows. Both map screens are built at the same tracked position, and
 * their map view's content description, which names the style and the camera target, is compared
 * with the expected text.
 */
package com.almefen.gps.navigation.maps.driving.directions.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.almefen.gps.navigation.maps.driving.directions.TrackedPosition;
import com.almefen.gps.navigation.maps.driving.directions.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {

    @Before
    public void trackAPosition() {
        TrackedPosition.set(48.8584, 2.2945);
    }

    /**
     * Accepts TrafficRoutes or any subclass; the main looper is idled first, so work the screen
     * posted has run before the map's content description is read.
     */
    private static String mapLine(Class<? extends TrafficRoutes> screen) {
        TrafficRoutes activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.map).getContentDescription().toString();
    }

    @Test
    public void eachScreenShowsItsStyleAtTheTrackedPosition() {
        assertEquals("style mapbox://styles/mapbox/traffic-day-v2 target 48.8584,2.2945",
                mapLine(TrafficRoutes.class));
        assertEquals("style mapbox://styles/mapbox/satellite-streets-v11 target 48.8584,2.2945",
                mapLine(LiveSatelliteView.class));
    }
}
