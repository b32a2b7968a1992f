/*
 * Binds the speedometer screen, which has three display modes, each with a nested layout and an
 * image button, plus a unit button and an ad container. bind looks views up under the LinearLayout
 * root in a fixed order. Each container child is handed to its nested binding's own bind, which
 * runs its inner lookups before the outer method continues. The first missing id at either level
 * ends binding with a NullPointerException.
 */
package com.almefen.gps.navigation.maps.driving.directions.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.almefen.gps.navigation.maps.driving.directions.R;

public final class SpeedometerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the analogLayout view; its speedometerView and container reach into
   * that subtree.
   */
  @NonNull
  public final DeluxeSpeedBinding modeTwoLayout;

  @NonNull
  public final AppCompatImageView modeTwoButton;

  /**
   * Nested binding built from the digitalLayout view; it carries the speed and unit texts.
   */
  @NonNull
  public final DigitalSpeedBinding modeOneLayout;

  @NonNull
  public final AppCompatButton unitButton;

  @NonNull
  public final AppCompatImageView modeOneButton;

  /**
   * Nested binding built from the mapLayout view.
   */
  @NonNull
  public final MapLayoutBinding modeThreeLayout;

  @NonNull
  public final AppCompatImageView modeThreeButton;

  private SpeedometerBinding(@NonNull LinearLayout rootView, @NonNull AdContainerBinding adViewContainer,
      @NonNull DeluxeSpeedBinding analogLayout, @NonNull AppCompatImageView analogSpeedImage,
      @NonNull DigitalSpeedBinding digitalLayout, @NonNull AppCompatButton digitalMphButton,
      @NonNull AppCompatImageView digitalSpeedImage, @NonNull MapLayoutBinding mapLayout,
      @NonNull AppCompatImageView mapSpeedImage) {
    this.rootView = rootView;
    this.modeTwoLayout = analogLayout;
    this.modeTwoButton = analogSpeedImage;
    this.modeOneLayout = digitalLayout;
    this.unitButton = digitalMphButton;
    this.modeOneButton = digitalSpeedImage;
    this.modeThreeLayout = mapLayout;
    this.modeThreeButton = mapSpeedImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedometerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind sees the layout root; attaching happens afterwards by hand and
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_speedometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedometerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      View adViewContainer;
      id = R.id.ad_view_container;
      adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }
      // Binding a nested container right after its lookup means a failure inside it, such as a
      // wrong root type, surfaces before later outer ids are checked.
      AdContainerBinding binding_adViewContainer = AdContainerBinding.bind(adViewContainer);

      View analogLayout;
      id = R.id.analogLayout;
      analogLayout = rootView.findViewById(id);
      if (analogLayout == null) {
        break missingId;
      }
      // If deluxeSpeedView is missing inside analogLayout, DeluxeSpeedBinding.bind throws its own
      // exception, so the message names deluxeSpeedView and not an outer id.
      DeluxeSpeedBinding binding_analogLayout = DeluxeSpeedBinding.bind(analogLayout);

      id = R.id.analogSpeedi;
      AppCompatImageView analogSpeedImage = rootView.findViewById(id);
      if (analogSpeedImage == null) {
        break missingId;
      }

      View digitalLayout;
      id = R.id.digitalLayout;
      digitalLayout = rootView.findViewById(id);
      if (digitalLayout == null) {
        break missingId;
      }
      // Same here: a missing digiSpeedomter or kmphUnitDigital inside digitalLayout is reported by
      // DigitalSpeedBinding.
      DigitalSpeedBinding binding_digitalLayout = DigitalSpeedBinding.bind(digitalLayout);

      id = R.id.digitalMPHButton;
      AppCompatButton digitalMphButton = rootView.findViewById(id);
      if (digitalMphButton == null) {
        break missingId;
      }

      id = R.id.digitalSpeedi;
      AppCompatImageView digitalSpeedImage = rootView.findViewById(id);
      if (digitalSpeedImage == null) {
        break missingId;
      }

      View mapLayout;
      id = R.id.mapLayout;
      mapLayout = rootView.findViewById(id);
      if (mapLayout == null) {
        break missingId;
      }
      MapLayoutBinding binding_mapLayout = MapLayoutBinding.bind(mapLayout);

      id = R.id.mapSpeedi;
      AppCompatImageView mapSpeedImage = rootView.findViewById(id);
      if (mapSpeedImage == null) {
        break missingId;
      }

      // The argument order must match the constructor: the ad container comes first, then each
      // mode's layout followed by its image, with the unit button between the digital layout and
      // the digital image.
      return new SpeedometerBinding((LinearLayout) rootView, binding_adViewContainer, binding_analogLayout, analogSpeedImage, binding_digitalLayout, digitalMphButton, digitalSpeedImage, binding_mapLayout, mapSpeedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
