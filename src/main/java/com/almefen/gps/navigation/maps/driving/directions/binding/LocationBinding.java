/*
 * Holds typed references to the destination input and the native ad view of the location layout.
 * inflate builds the layout unattached, adds it to the parent if asked, and hands the root to
 * bind. bind looks up each required child by id and fails with the resource name of the first one
 * that is absent. bind also casts the root to LinearLayout, so the layout's root must be one.
 */
package com.almefen.gps.navigation.maps.driving.directions.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.almefen.gps.navigation.maps.driving.directions.R;
import com.almefen.gps.navigation.maps.driving.directions.nativetemplates.TemplateView;

/**
 * Binds R.layout.activity_location: the destination field and the native ad view.
 */
public final class LocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText destinationInput;

  @NonNull
  public final TemplateView nativeAdView;

  private LocationBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText destinationInput,
      @NonNull TemplateView nativeAdView) {
    this.rootView = rootView;
    this.destinationInput = destinationInput;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means no parent layout parameters are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is always inflated unattached and then added by hand. This way bind sees the
    // layout's own root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      AppCompatEditText destinationInput;
      id = R.id.destinationInput;
      // findViewById searches the whole subtree, so a view with this id nested deeper than the
      // root's direct children also satisfies the lookup.
      destinationInput = rootView.findViewById(id);
      if (destinationInput == null) {
        break missingId;
      }

      TemplateView nativeAdView;
      id = R.id.nativeAdView;
      nativeAdView = rootView.findViewById(id);
      if (nativeAdView == null) {
        break missingId;
      }

      return new LocationBinding((LinearLayout) rootView, destinationInput, nativeAdView);
    }
    // Control reaches this point only through a break, which leaves id set to the lookup that
    // failed. getResourceName turns that id into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
