/*
 * Binds the weather screen: a ScrollView root with many text views, an ad container and a map
 * view, the last two wrapped in nested bindings. inflate loads activity_weather detached and
 * passes the root to bind. bind checks 21 ids in a fixed sequence and builds the binding only if
 * every one is present. The root and twelve text views are kept as fields under names such as
 * addressText and windSpeedText.
 */
package com.almefen.gps.navigation.maps.driving.directions.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.almefen.gps.navigation.maps.driving.directions.R;

public final class WeatherBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Backed by the view with id adressTv; field names differ from the ids throughout, so match them
   * through the constructor assignments.
   */
  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView detailsText;

  @NonNull
  public final AppCompatTextView humidityText;

  @NonNull
  public final AppCompatTextView latitudeText;

  @NonNull
  public final AppCompatTextView longitudeText;

  /**
   * Backed by the view with id location.
   */
  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView pressureText;

  @NonNull
  public final AppCompatTextView tempMaxText;

  @NonNull
  public final AppCompatTextView tempMinText;

  @NonNull
  public final AppCompatTextView tempSmallText;

  /**
   * Backed by the view with id windDegTxt.
   */
  @NonNull
  public final AppCompatTextView windDegreeText;

  @NonNull
  public final AppCompatTextView windSpeedText;

  /**
   * Parameters follow bind's lookup order, so a new view must be added at the same position in
   * both lists.
   */
  private WeatherBinding(@NonNull ScrollView rootView, @NonNull AdContainerBinding adViewContainer,
      @NonNull AppCompatTextView adressTv, @NonNull AppCompatTextView currentTemperatureField,
      @NonNull AppCompatTextView detailsTxt, @NonNull AppCompatTextView humidityTxt,
      @NonNull AppCompatTextView latTv, @NonNull AppCompatTextView lngTv,
      @NonNull AppCompatTextView location, @NonNull MapViewBinding mapView,
      @NonNull AppCompatTextView pressureTxt, @NonNull AppCompatTextView sunriseField,
      @NonNull AppCompatTextView sunsetField, @NonNull AppCompatTextView tempMaxTv,
      @NonNull AppCompatTextView tempMinTv, @NonNull AppCompatTextView tempSmallTv,
      @NonNull AppCompatTextView update, @NonNull LinearLayout updated,
      @NonNull AppCompatTextView updatedField, @NonNull AppCompatTextView weatherIcon,
      @NonNull AppCompatTextView windDegTxt, @NonNull AppCompatTextView windSpeedTxt) {
    this.rootView = rootView;
    this.addressText = adressTv;
    this.detailsText = detailsTxt;
    this.humidityText = humidityTxt;
    this.latitudeText = latTv;
    this.longitudeText = lngTv;
    this.locationText = location;
    this.pressureText = pressureTxt;
    this.tempMaxText = tempMaxTv;
    this.tempMinText = tempMinTv;
    // Backed by the view with id temp_smallTv.
    this.tempSmallText = tempSmallTv;
    this.windDegreeText = windDegTxt;
    this.windSpeedText = windSpeedTxt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Unlike the sibling bindings, the root here is a ScrollView, so getRoot returns that type.
    return rootView;
  }

  @NonNull
  public static WeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; a true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With 21 lookups in sequence, a missing sunrise_field means every earlier id was found, and
    // the message names sunrise_field. Later ids are not checked, so a second missing view shows
    // only after the first is restored.
    missingId: {
      View adViewContainer;
      id = R.id.ad_view_container;
      adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }
      // The container is bound as a FrameLayout, so a container of another type throws
      // ClassCastException before adressTv is looked up.
      AdContainerBinding binding_adViewContainer = AdContainerBinding.bind(adViewContainer);

      AppCompatTextView adressTv;
      id = R.id.adressTv;
      // Each typed findViewById result is cast to the declared type on assignment, so a view of
      // another class under the id throws ClassCastException rather than the missing-view
      // exception.
      adressTv = rootView.findViewById(id);
      if (adressTv == null) {
        break missingId;
      }

      AppCompatTextView currentTemperatureField;
      id = R.id.current_temperature_field;
      currentTemperatureField = rootView.findViewById(id);
      if (currentTemperatureField == null) {
        break missingId;
      }

      AppCompatTextView detailsTxt;
      id = R.id.detailsTxt;
      detailsTxt = rootView.findViewById(id);
      if (detailsTxt == null) {
        break missingId;
      }

      AppCompatTextView humidityTxt;
      id = R.id.humidityTxt;
      humidityTxt = rootView.findViewById(id);
      if (humidityTxt == null) {
        break missingId;
      }

      AppCompatTextView latTv;
      id = R.id.latTv;
      latTv = rootView.findViewById(id);
      if (latTv == null) {
        break missingId;
      }

      AppCompatTextView lngTv;
      id = R.id.lngTv;
      lngTv = rootView.findViewById(id);
      if (lngTv == null) {
        break missingId;
      }

      AppCompatTextView location;
      id = R.id.location;
      location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      View mapView;
      id = R.id.mapView;
      mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }
      // MapViewBinding.bind runs before pressureTxt is checked, so any exception it raises comes
      // ahead of later lookups.
      MapViewBinding binding_mapView = MapViewBinding.bind(mapView);

      AppCompatTextView pressureTxt;
      id = R.id.pressureTxt;
      pressureTxt = rootView.findViewById(id);
      if (pressureTxt == null) {
        break missingId;
      }

      AppCompatTextView sunriseField;
      id = R.id.sunrise_field;
      sunriseField = rootView.findViewById(id);
      if (sunriseField == null) {
        break missingId;
      }

      AppCompatTextView sunsetField;
      id = R.id.sunset_field;
      sunsetField = rootView.findViewById(id);
      if (sunsetField == null) {
        break missingId;
      }

      AppCompatTextView tempMaxTv;
      id = R.id.tempMaxTv;
      tempMaxTv = rootView.findViewById(id);
      if (tempMaxTv == null) {
        break missingId;
      }

      AppCompatTextView tempMinTv;
      id = R.id.tempMinTv;
      tempMinTv = rootView.findViewById(id);
      if (tempMinTv == null) {
        break missingId;
      }

      AppCompatTextView tempSmallTv;
      id = R.id.temp_smallTv;
      tempSmallTv = rootView.findViewById(id);
      if (tempSmallTv == null) {
        break missingId;
      }

      AppCompatTextView update;
      id = R.id.update;
      update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      // updated must be a LinearLayout, while its neighbours update and updated_field are text
      // views.
      LinearLayout updated;
      id = R.id.updated;
      updated = rootView.findViewById(id);
      if (updated == null) {
        break missingId;
      }

      AppCompatTextView updatedField;
      id = R.id.updated_field;
      updatedField = rootView.findViewById(id);
      if (updatedField == null) {
        break missingId;
      }

      AppCompatTextView weatherIcon;
      id = R.id.weather_icon;
      weatherIcon = rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      AppCompatTextView windDegTxt;
      id = R.id.windDegTxt;
      windDegTxt = rootView.findViewById(id);
      if (windDegTxt == null) {
        break missingId;
      }

      AppCompatTextView windSpeedTxt;
      id = R.id.windSpeedTxt;
      windSpeedTxt = rootView.findViewById(id);
      if (windSpeedTxt == null) {
        break missingId;
      }

      // The argument order matches the constructor exactly; swapping two text views, which share a
      // type, would still compile but bind the wrong widget to a field.
      return new WeatherBinding((ScrollView) rootView, binding_adViewContainer, adressTv, currentTemperatureField, detailsTxt, humidityTxt, latTv, lngTv, location, binding_mapView, pressureTxt, sunriseField, sunsetField, tempMaxTv, tempMinTv, tempSmallTv, update, updated, updatedField, weatherIcon, windDegTxt, windSpeedTxt);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
