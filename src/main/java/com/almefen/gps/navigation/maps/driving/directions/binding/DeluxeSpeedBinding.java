/*
 * Binds a speedometer layout whose LinearLayout root holds a DeluxeSpeedView, and exposes both. It
 * offers only bind, so a parent binding passes in the child view it has already found. Finding the
 * speed view is the only check, and if it is absent a NullPointerException names the resource.
 */
package com.almefen.gps.navigation.maps.driving.directions.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.anastr.speedviewlib.DeluxeSpeedView;
import com.almefen.gps.navigation.maps.driving.directions.R;

public final class DeluxeSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DeluxeSpeedView speedometerView;

  private DeluxeSpeedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull DeluxeSpeedView deluxeSpeedView) {
    this.rootView = rootView;
    this.container = contentLayout;
    this.speedometerView = deluxeSpeedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeluxeSpeedBinding bind(@NonNull View rootView) {
    // The root itself serves as container, so both getters return the same LinearLayout, and a
    // non-LinearLayout root throws here.
    LinearLayout contentLayout = (LinearLayout) rootView;
    // findViewById searches the root and its whole subtree, so the speed view may sit at any depth
    // under it.
    DeluxeSpeedView deluxeSpeedView = rootView.findViewById(R.id.deluxeSpeedView);
    if (deluxeSpeedView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.deluxeSpeedView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DeluxeSpeedBinding((LinearLayout) rootView, contentLayout, deluxeSpeedView);
  }
}
