/*
 * Each run of a Runnable on the main-thread Handler copies the compass view's azimuth into the
 * heading text and schedules the next run. onResume starts this loop and onPause removes it.
 * formatHeading turns an azimuth into whole degrees plus one of the eight compass points.
 */
package com.almefen.gps.navigation.maps.driving.directions.digitalcompass;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.almefen.gps.navigation.maps.driving.directions.R;
import com.almefen.gps.navigation.maps.driving.directions.utilscompass.CompassTextView;
import com.almefen.gps.navigation.maps.driving.directions.utilscompass.CompassView;

import java.util.Locale;

/**
 * Shows the compass dial, the level and the heading, which is read again from the dial's sensors
 * every tenth of a second while the screen is in front.
 */
public class DigitalCompass extends AppCompatActivity {

    /**
     * Ordered clockwise from north in 45 degree steps, so index i stands for headings near i times
     * 45.
     */
    private static final String[] POINTS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
    /**
     * Bound to the main looper, so the posted Runnable may update the TextView directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CompassView compassView;
    private CompassTextView headingText;

    private final Runnable refreshHeading = new Runnable() {
        @Override
        public void run() {
            headingText.setText(formatHeading(compassView.getSensorValue().getAzimuth()));
            // The Runnable reposts itself. Only removeCallbacks in onPause ends the loop.
            handler.postDelayed(this, 100);
        }
    };

    /** 270.2 reads "270° W": whole degrees and the nearest of the eight compass points. */
    static String formatHeading(float azimuth) {
        // The azimuth is expected in the range 0 to 360, as CompassGauge produces it. For example,
        // 359.6 rounds to 360, and % 360 turns that into 0.
        int degrees = Math.round(azimuth) % 360;
        // Rounding degrees divided by 45 picks the nearest point, and % 8 wraps the top index back
        // to N. For example, 100 gives 2.22, which rounds to 2, which is E. 338 gives 7.51, which
        // rounds to 8, which wraps to 0, which is N. Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%d° %s", degrees, POINTS[Math.round(degrees / 45f) % 8]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_compass);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.digital_compass);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.toolbar, null));
        }
        // Both views must exist in activity_digital_compass, because the Runnable dereferences
        // them on its first run.
        compassView = findViewById(R.id.compassView);
        headingText = findViewById(R.id.headingText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // post runs the first refresh at once. Each run then reposts itself, so one chain runs per
        // resume.
        handler.post(refreshHeading);
    }

    @Override
    protected void onPause() {
        // Removing the Runnable before super.onPause drops the pending repost, so the chain stops
        // while the screen is paused.
        handler.removeCallbacks(refreshHeading);
        super.onPause();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
