/*
 * Gives typed access to the four native ad slots of the nearby screen. inflate builds the layout
 * unattached, adds it to a parent if asked, and passes the root to bind. bind checks the four ids
 * in a fixed order, first to fourth, and stops at the first one missing, putting its resource name
 * in a NullPointerException. The slots are final fields, so a binding either holds all four views
 * or is never created.
 */
package com.almefen.gps.navigation.maps.driving.directions.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almefen.gps.navigation.maps.driving.directions.R;
import com.almefen.gps.navigation.maps.driving.directions.nativetemplates.TemplateView;

/**
 * Binds R.layout.activity_nearby, whose root is a ScrollView; the category buttons are wired in
 * the layout, so only the four native ad views are kept.
 */
public final class NearbyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TemplateView nativeAdFirst;

  @NonNull
  public final TemplateView nativeAdSecond;

  @NonNull
  public final TemplateView nativeAdThird;

  @NonNull
  public final TemplateView nativeAdFourth;

  private NearbyBinding(@NonNull ScrollView rootView, @NonNull TemplateView nativeAdFirst,
      @NonNull TemplateView nativeAdSecond, @NonNull TemplateView nativeAdThird,
      @NonNull TemplateView nativeAdFourth) {
    this.rootView = rootView;
    this.nativeAdFirst = nativeAdFirst;
    this.nativeAdSecond = nativeAdSecond;
    this.nativeAdThird = nativeAdThird;
    this.nativeAdFourth = nativeAdFourth;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so that bind receives the ScrollView itself, not the parent
    // that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_nearby, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in order, so when several slots are missing only the earliest one in this
    // sequence is reported.
    missingId: {
      TemplateView nativeAdFirst;
      id = R.id.nativeAdFirst;
      nativeAdFirst = rootView.findViewById(id);
      if (nativeAdFirst == null) {
        break missingId;
      }

      TemplateView nativeAdSecond;
      id = R.id.nativeAdSecond;
      nativeAdSecond = rootView.findViewById(id);
      if (nativeAdSecond == null) {
        break missingId;
      }

      TemplateView nativeAdThird;
      id = R.id.nativeAdThird;
      nativeAdThird = rootView.findViewById(id);
      if (nativeAdThird == null) {
        break missingId;
      }

      TemplateView nativeAdFourth;
      id = R.id.nativeAdFourth;
      nativeAdFourth = rootView.findViewById(id);
      if (nativeAdFourth == null) {
        break missingId;
      }

      // Root must be a ScrollView or the cast throws.
      return new NearbyBinding((ScrollView) rootView, nativeAdFirst, nativeAdSecond, nativeAdThird,
          nativeAdFourth);
    }
    // id still holds the last id tried, which is the missing one, because each assignment happens
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
