/*
 * Gives typed access to the no-ads button and the banner container of the main layout. Both
 * inflate overloads end in bind, which checks the two ids in order and throws NullPointerException
 * naming the first one that is absent. The root view is kept and returned by getRoot.
 */
package com.almefen.gps.navigation.maps.driving.directions.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.almefen.gps.navigation.maps.driving.directions.R;

/**
 * Binds R.layout.activity_main; the menu buttons are wired in the layout, so only the no-ads
 * button and the banner container are kept.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton noAdsButton;

  @NonNull
  public final FrameLayout adViewContainer;

  private MainBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton noAdsButton,
      @NonNull FrameLayout adViewContainer) {
    this.rootView = rootView;
    this.noAdsButton = noAdsButton;
    this.adViewContainer = adViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the returned root equal to the layout root,
    // which bind then casts.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      AppCompatButton noAdsButton;
      id = R.id.noAdsButton;
      noAdsButton = rootView.findViewById(id);
      if (noAdsButton == null) {
        break missingId;
      }

      FrameLayout adViewContainer;
      // The field is named adViewContainer, but the id looked up is ad_view_container. Any change
      // to the layout must keep that id.
      id = R.id.ad_view_container;
      adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException even
      // when both children exist.
      return new MainBinding((LinearLayout) rootView, noAdsButton, adViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
