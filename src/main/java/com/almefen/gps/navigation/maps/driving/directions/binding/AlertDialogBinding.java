/*
 * Binds the alert dialog layout: a LinearLayout root holding a native ad TemplateView and text
 * views that act as buttons, with the ad view and two of the buttons exposed as fields. Callers
 * either inflate the alert_dialog layout, which passes the new root to bind, or call bind on a
 * root they already hold. bind looks the ids up in a fixed order and stops at the first missing
 * one with a NullPointerException.
 */
package com.almefen.gps.navigation.maps.driving.directions.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.almefen.gps.navigation.maps.driving.directions.R;
import com.almefen.gps.navigation.maps.driving.directions.nativetemplates.TemplateView;

public final class AlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemplateView alertNativeAdView;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView okButton;

  /**
   * Private, so instances come only from bind, which has already found every view passed in.
   */
  private AlertDialogBinding(@NonNull LinearLayout rootView, @NonNull TemplateView alertNativeAd,
      @NonNull AppCompatTextView cancelBtn, @NonNull AppCompatTextView no,
      @NonNull AppCompatTextView okBtn) {
    this.rootView = rootView;
    this.alertNativeAdView = alertNativeAd;
    this.cancelButton = cancelBtn;
    this.okButton = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached so bind works on the layout root itself; a true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup assigns id before its check. For example, if cancel_btn is absent, id still
    // holds R.id.cancel_btn when the break leaves the block, and the message names that resource.
    missingId: {
      TemplateView alertNativeAd;
      id = R.id.alertNativeAd;
      alertNativeAd = rootView.findViewById(id);
      if (alertNativeAd == null) {
        break missingId;
      }

      AppCompatTextView cancelBtn;
      id = R.id.cancel_btn;
      cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      AppCompatTextView no;
      id = R.id.no;
      no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      AppCompatTextView okBtn;
      id = R.id.ok_btn;
      okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException on the cast.
      return new AlertDialogBinding((LinearLayout) rootView, alertNativeAd, cancelBtn, no, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
