/*
 * Binds the traffic routes screen, a LinearLayout root that holds a map container and a native ad
 * TemplateView, and exposes the ad view. inflate loads activity_traffic_routes and hands the root
 * to bind. bind finds the map view first, wraps it in its own nested binding, and then finds the
 * ad view. The first missing id is reported in a NullPointerException.
 */
package com.almefen.gps.navigation.maps.driving.directions.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almefen.gps.navigation.maps.driving.directions.R;
import com.almefen.gps.navigation.maps.driving.directions.nativetemplates.TemplateView;

public final class TrafficRoutesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemplateView nativeAdView;

  private TrafficRoutesBinding(@NonNull LinearLayout rootView, @NonNull MapContainerBinding mapContainer,
      @NonNull TemplateView nativeAdView) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficRoutesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false, and added to parent afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_traffic_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficRoutesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      View map;
      id = R.id.map;
      map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }
      // The map view goes to MapContainerBinding.bind before nativeAd is checked, so any exception
      // from that call comes first.
      MapContainerBinding binding_map = MapContainerBinding.bind(map);

      TemplateView nativeAd;
      id = R.id.nativeAd;
      nativeAd = rootView.findViewById(id);
      if (nativeAd == null) {
        break missingId;
      }

      // Both lookups have succeeded here; a root that is not a LinearLayout throws
      // ClassCastException.
      return new TrafficRoutesBinding((LinearLayout) rootView, binding_map, nativeAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
