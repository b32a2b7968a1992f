/*
 * Wraps an already inflated speed layout. bind finds the speed and unit text views by id and
 * throws NullPointerException naming the first one that is absent. There is no inflate method, so
 * callers must bind a view they inflated or included themselves.
 */
package com.almefen.gps.navigation.maps.driving.directions.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.almefen.gps.navigation.maps.driving.directions.R;

/**
 * Nested map speed layout; its root doubles as container, and the map inside it is found by id.
 */
public final class MapLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView unitText;

  private MapLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView mapSpeedText,
      @NonNull TextView mapUnitText) {
    this.rootView = rootView;
    // container and rootView are the same LinearLayout object, so changes made through either
    // field affect that one view.
    this.container = rootView;
    this.speedText = mapSpeedText;
    this.unitText = mapUnitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The speed text is checked before the unit text, so if both are missing only mapSpeedText is
    // reported.
    missingId: {
      TextView mapSpeedText;
      id = R.id.mapSpeedText;
      mapSpeedText = rootView.findViewById(id);
      if (mapSpeedText == null) {
        break missingId;
      }

      TextView mapUnitText;
      id = R.id.mapUnitText;
      mapUnitText = rootView.findViewById(id);
      if (mapUnitText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MapLayoutBinding((LinearLayout) rootView, mapSpeedText, mapUnitText);
    }
    // id still holds the id of the lookup that failed, because each id is assigned just before its
    // findViewById call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
