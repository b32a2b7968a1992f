package com.almefen.gps.navigation.maps.driving.directions.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.almefen.gps.navigation.maps.driving.directions.R;

/**
 * Nested digital speed layout; its root doubles as contentLayout.
 */
public final class DigitalSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView digitalSpeedText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView kmphUnitText;

  private DigitalSpeedBinding(@NonNull LinearLayout rootView, @NonNull TextView digitalSpeedText,
      @NonNull LinearLayout contentLayout, @NonNull TextView kmphUnitDigital) {
    this.rootView = rootView;
    this.digitalSpeedText = digitalSpeedText;
    this.contentLayout = contentLayout;
    this.kmphUnitText = kmphUnitDigital;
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
    // The first missing view ends the block, and the code after it reports that id.
    missingId: {
      TextView digiSpeedomter;
      id = R.id.digiSpeedomter;
      digiSpeedomter = rootView.findViewById(id);
      if (digiSpeedomter == null) {
        break missingId;
      }

      // The cast happens between lookups, so a non-LinearLayout root throws ClassCastException
      // even when the first view exists.
      LinearLayout contentLayout = (LinearLayout) rootView;

      TextView kmphUnitDigital;
      id = R.id.kmphUnitDigital;
      kmphUnitDigital = rootView.findViewById(id);
      if (kmphUnitDigital == null) {
        break missingId;
      }

      // The view found at digiSpeedomter becomes digitalSpeedText, and kmphUnitDigital becomes
      // kmphUnitText.
      return new DigitalSpeedBinding((LinearLayout) rootView, digiSpeedomter, contentLayout, kmphUnitDigital);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
