/*
 * findRoute takes the clicked View, as an XML onClick handler does. It builds a Google Maps
 * directions URL from the tracker's current coordinates and the destination text, then hands that
 * URL to any app that can view it.
 */
package com.almefen.gps.navigation.maps.driving.directions.routedirection;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.almefen.gps.navigation.maps.driving.directions.R;
import com.almefen.gps.navigation.maps.driving.directions.util.LocationTracker;

/**
 * Opens directions from the tracked location to a typed destination, in the maps app or a browser.
 */
public class RouteFinder extends AppCompatActivity {

    private LocationTracker locationTracker;
    private EditText destinationField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_finder);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.route_finder);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.toolbar, null));
        }
        // The tracker follows updates until this activity is destroyed, so findRoute uses the
        // latest fix seen, or 0, 0 if no fix has arrived.
        locationTracker = new LocationTracker(this);
        destinationField = findViewById(R.id.destinationField);
    }

    public void findRoute(View view) {
        // Only the destination is URL-encoded. The origin is the two doubles joined by a comma,
        // for example 48.85,2.35, which needs no encoding. An empty field sends an empty
        // destination.
        Uri directions = Uri.parse("https://www.google.com/maps/dir/?api=1&origin="
                + locationTracker.getLatitude() + "," + locationTracker.getLongitude()
                + "&destination=" + Uri.encode(destinationField.getText().toString()));
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, directions));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
