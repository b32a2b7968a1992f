/*
 * Binds the voice screen: a LinearLayout root with a Mapbox MapView, a native ad TemplateView and
 * a search image button, and exposes the ad view. It is built through inflate, which loads
 * activity_voice detached and then calls bind, or through bind on a root the caller already holds.
 * bind looks up the three ids in order, and the first missing one ends it with a
 * NullPointerException.
 */
package com.almefen.gps.navigation.maps.driving.directions.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.mapbox.mapboxsdk.maps.MapView;
import com.almefen.gps.navigation.maps.driving.directions.R;
import com.almefen.gps.navigation.maps.driving.directions.nativetemplates.TemplateView;

public final class VoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemplateView nativeAdView;

  private VoiceBinding(@NonNull LinearLayout rootView, @NonNull MapView map,
      @NonNull TemplateView nativeAd, @NonNull AppCompatImageView searchButton) {
    this.rootView = rootView;
    this.nativeAdView = nativeAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      MapView map;
      id = R.id.map;
      // The MapView is found directly by its type, with no nested binding around it.
      map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      TemplateView nativeAd;
      // This layout uses the id native_ad with an underscore, not the nativeAd id of the traffic
      // routes layout.
      id = R.id.native_ad;
      nativeAd = rootView.findViewById(id);
      if (nativeAd == null) {
        break missingId;
      }

      AppCompatImageView searchBtn;
      id = R.id.searchBtn;
      searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is of another type.
      return new VoiceBinding((LinearLayout) rootView, map, nativeAd, searchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
