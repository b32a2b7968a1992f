package com.almefen.gps.navigation.maps.driving.directions.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Wraps an included map view whose root must be a MapView; it exposes no child views.
 */
public final class MapViewBinding implements ViewBinding {
  @NonNull
  private final MapView rootView;

  /**
   * Private: bind is the only way in.
   */
  private MapViewBinding(@NonNull MapView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MapView getRoot() {
    return rootView;
  }

  /**
   * Used for a view that is itself the map, so no ids are checked; a null or non-MapView root
   * throws.
   */
  @NonNull
  public static MapViewBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull, because the annotation does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MapView.
    return new MapViewBinding((MapView) rootView);
  }
}
