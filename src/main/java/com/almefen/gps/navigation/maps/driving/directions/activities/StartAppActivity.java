/*
 * Inflates the start layout through StartAppBinding and shows its root. Each press of the start
 * button then launches MainActivity with a plain intent that carries no extras.
 */
package com.almefen.gps.navigation.maps.driving.directions.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.almefen.gps.navigation.maps.driving.directions.binding.StartAppBinding;

/**
 * The launcher: a splash screen whose start button opens the main menu.
 */
public class StartAppActivity extends AppCompatActivity {

    StartAppBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation must happen before setContentView, because setContentView shows the binding's
        // root view.
        binding = StartAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.startButton.setOnClickListener(view -> startActivity(new Intent(this, MainActivity.class)));
    }
}
