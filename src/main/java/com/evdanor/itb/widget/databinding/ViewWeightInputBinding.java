/*
 * Binds an input field and a units label that are inflated straight into a caller-supplied parent,
 * so the parent itself serves as the binding's root. inflate attaches the layout's views to parent
 * and then binds parent. bind can also be called on any view that already contains both ids.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;

public final class ViewWeightInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView lblWeightUnits;

  private ViewWeightInputBinding(@NonNull View rootView, @NonNull EditText etInput,
      @NonNull TextView lblWeightUnits) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.lblWeightUnits = lblWeightUnits;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeightInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are attached directly to it and it becomes the
    // root. This check fails fast at runtime even though the parameter is already annotated
    // non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_weight_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWeightInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.lbl_weight_units;
      TextView lblWeightUnits = ViewBindings.findChildViewById(rootView, id);
      if (lblWeightUnits == null) {
        break missingId;
      }

      // The root is kept as the plain View passed in, with no cast, so any container holding both
      // views is accepted.
      return new ViewWeightInputBinding(rootView, etInput, lblWeightUnits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
