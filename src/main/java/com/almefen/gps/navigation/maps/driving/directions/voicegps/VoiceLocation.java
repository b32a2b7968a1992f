/*
 * Shows the destination passed in under "EXTRA_SESSION_ID" in an editable field, and on a card
 * click starts turn-by-turn navigation in the maps app to whatever the field then holds. The user
 * can correct the spoken text before starting. A native ad is loaded unless a purchase is
 * recorded, in which case the ad view is hidden.
 */
package com.almefen.gps.navigation.maps.driving.directions.voicegps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.almefen.gps.navigation.maps.driving.directions.R;
import com.almefen.gps.navigation.maps.driving.directions.binding.LocationBinding;
import com.almefen.gps.navigation.maps.driving.directions.util.NativeAdHelper;
import com.almefen.gps.navigation.maps.driving.directions.util.PurchasePreferences;

public class VoiceLocation extends AppCompatActivity {

    LocationBinding binding;
    PurchasePreferences adPolicy;

    private void openNavigation(String destination) {
        try {
            // The destination is URI-encoded, so characters such as # or & stay in the query; an
            // empty field still launches navigation with an empty query.
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + Uri.encode(destination));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Limiting the intent to the maps package makes startActivity throw when that app is
            // missing.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
            // Reached only if the launch did not throw, so the toast confirms a started
            // navigation.
            Toast.makeText(getApplicationContext(), destination + " Navigation Started", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            // When the maps app is missing, only a stack trace is printed; no navigation starts
            // and no toast is shown.
            e.printStackTrace();
        }

    }

    private void showAdBanner() {
        if (!adPolicy.isPurchased()) {
            NativeAdHelper.loadNativeAd(this, binding.nativeAdView);
        } else {
            binding.nativeAdView.setVisibility(View.GONE);
        }

    }


    public void cardview_click(View view) {
        // Reads the field at click time, so edits made after the spoken text was filled in are
        // used.
        openNavigation(String.valueOf(binding.destinationInput.getText()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.voice_navigation);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.toolbar));

        }

        // Must be set before showAdBanner, which reads it.
        adPolicy = new PurchasePreferences(this);

        Intent intent = getIntent();
        // Null when this screen is opened without the extra from VoiceActivity.
        String destination = intent.getStringExtra("EXTRA_SESSION_ID");


        showAdBanner();
        binding.destinationInput.setText(destination);


    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up returns to the previous screen the same way back does.
        onBackPressed();
        return true;
    }


}
