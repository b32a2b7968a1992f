/*
 * Binds the start screen: a LinearLayout root with an ad container, a splash image and a start
 * button, and exposes the start button. Callers either inflate the activity_start_app layout or
 * bind a root they already hold. bind checks the three ids in order and stops at the first missing
 * one with a NullPointerException that names it.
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

import com.almefen.gps.navigation.maps.driving.directions.R;

public final class StartAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView startButton;

  private StartAppBinding(@NonNull LinearLayout rootView, @NonNull AdContainerBinding adContainer,
      @NonNull AppCompatImageView splashImg, @NonNull AppCompatImageView startbtn) {
    this.rootView = rootView;
    this.startButton = startbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent by hand, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_start_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      View adViewContainer;
      id = R.id.ad_view_container;
      adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }
      // The ad container is bound as a FrameLayout, so a container of another type throws
      // ClassCastException before splashImg is looked up.
      AdContainerBinding binding_adViewContainer = AdContainerBinding.bind(adViewContainer);

      AppCompatImageView splashImg;
      id = R.id.splashImg;
      splashImg = rootView.findViewById(id);
      if (splashImg == null) {
        break missingId;
      }

      AppCompatImageView startbtn;
      id = R.id.startbtn;
      startbtn = rootView.findViewById(id);
      if (startbtn == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException on the cast.
      return new StartAppBinding((LinearLayout) rootView, binding_adViewContainer, splashImg, startbtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
