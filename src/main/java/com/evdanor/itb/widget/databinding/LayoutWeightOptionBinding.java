/*
 * Binds a layout rooted in a LinearLayout, exposing two WheelRecyclerView children, wrvWeightMain
 * and wrvWeightDecimal, and two text views. The inflate overloads produce the tree and hand it to
 * bind, which can also wrap an existing tree. bind finds the four children in a fixed order, and
 * the first one absent aborts binding with a NullPointerException that names its resource.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.wheel.WheelRecyclerView;

public final class LayoutWeightOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDecimalUnit;

  @NonNull
  public final TextView tvMainUnit;

  @NonNull
  public final WheelRecyclerView wrvWeightDecimal;

  @NonNull
  public final WheelRecyclerView wrvWeightMain;

  private LayoutWeightOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDecimalUnit, @NonNull TextView tvMainUnit,
      @NonNull WheelRecyclerView wrvWeightDecimal, @NonNull WheelRecyclerView wrvWeightMain) {
    this.rootView = rootView;
    this.tvDecimalUnit = tvDecimalUnit;
    this.tvMainUnit = tvMainUnit;
    this.wrvWeightDecimal = wrvWeightDecimal;
    this.wrvWeightMain = wrvWeightMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeightOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, any layout params declared on the root are not applied, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeightOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case; attaching by hand below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_weight_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeightOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_decimal_unit;
      TextView tvDecimalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDecimalUnit == null) {
        break missingId;
      }

      id = R.id.tv_main_unit;
      TextView tvMainUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMainUnit == null) {
        break missingId;
      }

      id = R.id.wrv_weight_decimal;
      WheelRecyclerView wrvWeightDecimal = ViewBindings.findChildViewById(rootView, id);
      if (wrvWeightDecimal == null) {
        break missingId;
      }

      id = R.id.wrv_weight_main;
      WheelRecyclerView wrvWeightMain = ViewBindings.findChildViewById(rootView, id);
      if (wrvWeightMain == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, but only after all four children have
      // been found.
      return new LayoutWeightOptionBinding((LinearLayout) rootView, tvDecimalUnit, tvMainUnit,
          wrvWeightDecimal, wrvWeightMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
