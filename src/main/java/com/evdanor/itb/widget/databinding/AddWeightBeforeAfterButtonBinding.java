/*
 * Binds the add_weight_before_after_button layout's image, label and weight-input child views into
 * final fields so callers don't repeat view lookups. inflate merges the layout straight into a
 * required parent and then binds against that parent, so getRoot returns the parent itself rather
 * than a separate inflated root. bind looks up each child by id in a fixed order and fails with
 * the resource name of the first one that is absent.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.WeightInputView;

public final class AddWeightBeforeAfterButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgWeight;

  @NonNull
  public final TextView lblAddWeight;

  @NonNull
  public final WeightInputView viewWeightInput;

  private AddWeightBeforeAfterButtonBinding(@NonNull View rootView, @NonNull ImageView imgWeight,
      @NonNull TextView lblAddWeight, @NonNull WeightInputView viewWeightInput) {
    this.rootView = rootView;
    this.imgWeight = imgWeight;
    this.lblAddWeight = lblAddWeight;
    this.viewWeightInput = viewWeightInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWeightBeforeAfterButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_weight;
      ImageView imgWeight = ViewBindings.findChildViewById(rootView, id);
      if (imgWeight == null) {
        break missingId;
      }

      id = R.id.lbl_add_weight;
      TextView lblAddWeight = ViewBindings.findChildViewById(rootView, id);
      if (lblAddWeight == null) {
        break missingId;
      }

      id = R.id.view_weight_input;
      WeightInputView viewWeightInput = ViewBindings.findChildViewById(rootView, id);
      if (viewWeightInput == null) {
        break missingId;
      }

      return new AddWeightBeforeAfterButtonBinding(rootView, imgWeight, lblAddWeight,
          viewWeightInput);
    }
    // getResourceName turns the numeric id left by the last assignment into its readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddWeightBeforeAfterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent must not
    // be null and why the children are then found under parent.
    inflater.inflate(R.layout.add_weight_before_after_button, parent);
    return bind(parent);
  }
}
