/*
 * Binds a digital speed readout made of two TextViews under a LinearLayout root, one for the speed
 * value and one for its unit. Only bind exists, so SpeedometerBinding passes in the child view it
 * located. Lookups run in a fixed order, and the first missing id is reported in a
 * NullPointerException.
 */
package com.almefen.gps.navigation.maps.driving.directions.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.almefen.gps.navigation.maps.driving.directions.R;

/**
 * Nested digital speed layout; its root doubles as container.
 */
public final class DigitalSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView unitText;

  private DigitalSpeedBinding(@NonNull LinearLayout rootView, @NonNull TextView digitalSpeedText,
      @NonNull LinearLayout contentLayout, @NonNull TextView kmphUnitDigital) {
    this.rootView = rootView;
    this.speedText = digitalSpeedText;
    this.container = contentLayout;
    this.unitText = kmphUnitDigital;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalSpeedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      TextView digiSpeedomter;
      id = R.id.digiSpeedomter;
      digiSpeedomter = rootView.findViewById(id);
      if (digiSpeedomter == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after digiSpeedomter was found and before kmphUnitDigital is
      // checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      TextView kmphUnitDigital;
      id = R.id.kmphUnitDigital;
      kmphUnitDigital = rootView.findViewById(id);
      if (kmphUnitDigital == null) {
        break missingId;
      }

      // The view found at digiSpeedomter becomes speedText, and kmphUnitDigital becomes
      // unitText.
      return new DigitalSpeedBinding((LinearLayout) rootView, digiSpeedomter, contentLayout, kmphUnitDigital);
    }
    // Example: if kmphUnitDigital is absent, id still holds R.id.kmphUnitDigital from its
    // assignment, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
