/*
 * Binds an activity-intensity dialog: an OK MaterialButton, image and text view pairs for high,
 * low and moderate levels, and a background view, all under a FrameLayout root. inflate creates
 * the root detached, attaches it to parent when attachToParent is true, and passes it to bind.
 * bind searches for eight children in a fixed order, button first and background last, and stops
 * at the first one absent, reporting its resource name in a NullPointerException. A binding is
 * therefore either built with all eight views or not built at all.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;
import com.google.android.material.button.MaterialButton;

public final class DialogActivityIntensityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnIntensityOk;

  @NonNull
  public final ImageView ivIntensityHigh;

  @NonNull
  public final ImageView ivIntensityLow;

  @NonNull
  public final ImageView ivIntensityModerate;

  @NonNull
  public final TextView tvIntensityHigh;

  @NonNull
  public final TextView tvIntensityLow;

  @NonNull
  public final TextView tvIntensityModerate;

  @NonNull
  public final View viewBackground;

  private DialogActivityIntensityBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnIntensityOk, @NonNull ImageView ivIntensityHigh,
      @NonNull ImageView ivIntensityLow, @NonNull ImageView ivIntensityModerate,
      @NonNull TextView tvIntensityHigh, @NonNull TextView tvIntensityLow,
      @NonNull TextView tvIntensityModerate, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.btnIntensityOk = btnIntensityOk;
    this.ivIntensityHigh = ivIntensityHigh;
    this.ivIntensityLow = ivIntensityLow;
    this.ivIntensityModerate = ivIntensityModerate;
    this.tvIntensityHigh = tvIntensityHigh;
    this.tvIntensityLow = tvIntensityLow;
    this.tvIntensityModerate = tvIntensityModerate;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityIntensityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityIntensityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters; attaching is left to the check below.
    View root = inflater.inflate(R.layout.dialog_activity_intensity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityIntensityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order the fields are declared, so when several ids are missing only the
    // earliest is reported; for example, with both iv_intensity_low and view_background absent,
    // the message names iv_intensity_low.
    missingId: {
      id = R.id.btn_intensity_ok;
      MaterialButton btnIntensityOk = ViewBindings.findChildViewById(rootView, id);
      if (btnIntensityOk == null) {
        break missingId;
      }

      id = R.id.iv_intensity_high;
      ImageView ivIntensityHigh = ViewBindings.findChildViewById(rootView, id);
      if (ivIntensityHigh == null) {
        break missingId;
      }

      id = R.id.iv_intensity_low;
      ImageView ivIntensityLow = ViewBindings.findChildViewById(rootView, id);
      if (ivIntensityLow == null) {
        break missingId;
      }

      id = R.id.iv_intensity_moderate;
      ImageView ivIntensityModerate = ViewBindings.findChildViewById(rootView, id);
      if (ivIntensityModerate == null) {
        break missingId;
      }

      id = R.id.tv_intensity_high;
      TextView tvIntensityHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvIntensityHigh == null) {
        break missingId;
      }

      id = R.id.tv_intensity_low;
      TextView tvIntensityLow = ViewBindings.findChildViewById(rootView, id);
      if (tvIntensityLow == null) {
        break missingId;
      }

      id = R.id.tv_intensity_moderate;
      TextView tvIntensityModerate = ViewBindings.findChildViewById(rootView, id);
      if (tvIntensityModerate == null) {
        break missingId;
      }

      // viewBackground is looked up as a plain View, so a view of any type with this id satisfies
      // it.
      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all eight lookups pass, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-id message.
      return new DialogActivityIntensityBinding((FrameLayout) rootView, btnIntensityOk,
          ivIntensityHigh, ivIntensityLow, ivIntensityModerate, tvIntensityHigh, tvIntensityLow,
          tvIntensityModerate, viewBackground);
    }
    // getResourceName can resolve id because it is one of the R.id constants assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
