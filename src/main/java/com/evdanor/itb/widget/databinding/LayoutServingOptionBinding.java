/*
 * Binds a layout whose views are added straight into a caller-supplied parent, exposing three
 * WheelRecyclerView children of that parent. The layout has no root of its own, so the only
 * inflate overload requires a parent, inflates into it and then binds the parent itself, which
 * makes getRoot return that parent. bind checks the three ids in order and throws naming the first
 * one absent.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.wheel.WheelRecyclerView;

public final class LayoutServingOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WheelRecyclerView wrvServingFraction;

  @NonNull
  public final WheelRecyclerView wrvServingSize;

  @NonNull
  public final WheelRecyclerView wrvServingType;

  private LayoutServingOptionBinding(@NonNull View rootView,
      @NonNull WheelRecyclerView wrvServingFraction, @NonNull WheelRecyclerView wrvServingSize,
      @NonNull WheelRecyclerView wrvServingType) {
    this.rootView = rootView;
    this.wrvServingFraction = wrvServingFraction;
    this.wrvServingSize = wrvServingSize;
    this.wrvServingType = wrvServingType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an immediate NullPointerException with the
    // message parent, since the views need a container to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it, so bind
    // below must search parent rather than a returned root.
    inflater.inflate(R.layout.layout_serving_option, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutServingOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      return new LayoutServingOptionBinding(rootView, wrvServingFraction, wrvServingSize,
          wrvServingType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
