/*
 * Gives typed access to three WheelRecyclerView children of a layout rooted in a NestedScrollView,
 * stored as the fraction, size and type wheels. inflate builds the tree, attaches it to the parent
 * only when asked, and always hands the new root to bind. bind checks the children in fraction,
 * size, type order; the first one absent aborts with its resource name, otherwise the root is cast
 * and stored with all three.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.wheel.WheelRecyclerView;

public final class LayoutDialogServingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WheelRecyclerView wrvServingFraction;

  @NonNull
  public final WheelRecyclerView wrvServingSize;

  @NonNull
  public final WheelRecyclerView wrvServingType;

  private LayoutDialogServingBinding(@NonNull NestedScrollView rootView,
      @NonNull WheelRecyclerView wrvServingFraction, @NonNull WheelRecyclerView wrvServingSize,
      @NonNull WheelRecyclerView wrvServingType) {
    this.rootView = rootView;
    this.wrvServingFraction = wrvServingFraction;
    this.wrvServingSize = wrvServingSize;
    this.wrvServingType = wrvServingType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogServingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a detached tree whose root keeps no layout_
    // attributes from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogServingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false for inflate so that it returns the layout's own root rather
    // than parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.layout_dialog_serving, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogServingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.wrv_serving_fraction;
      WheelRecyclerView wrvServingFraction = ViewBindings.findChildViewById(rootView, id);
      if (wrvServingFraction == null) {
        break missingId;
      }

      id = R.id.wrv_serving_size;
      WheelRecyclerView wrvServingSize = ViewBindings.findChildViewById(rootView, id);
      if (wrvServingSize == null) {
        break missingId;
      }

      id = R.id.wrv_serving_type;
      WheelRecyclerView wrvServingType = ViewBindings.findChildViewById(rootView, id);
      if (wrvServingType == null) {
        break missingId;
      }

      // Casting last means a wrong root type surfaces only when every wheel was found, as a
      // ClassCastException.
      return new LayoutDialogServingBinding((NestedScrollView) rootView, wrvServingFraction,
          wrvServingSize, wrvServingType);
    }
    // id is the lookup that failed: if only the size wheel is missing, the message names
    // wrv_serving_size and wrv_serving_type is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
