/*
 * Gives typed access to a single WheelRecyclerView child of a layout, stored as the loss plan
 * wheel. inflate adds the layout's views directly into a non-null parent and then binds the
 * parent, so getRoot returns that parent. bind throws with the resource name when the wheel is
 * absent.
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

public final class LayoutLossplanOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WheelRecyclerView wrvLossPlan;

  private LayoutLossplanOptionBinding(@NonNull View rootView,
      @NonNull WheelRecyclerView wrvLossPlan) {
    this.rootView = rootView;
    this.wrvLossPlan = wrvLossPlan;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLossplanOptionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.wrv_loss_plan;
      WheelRecyclerView wrvLossPlan = ViewBindings.findChildViewById(rootView, id);
      if (wrvLossPlan == null) {
        break missingId;
      }

      // The root is kept uncast, so the parent used by inflate may be any ViewGroup that holds the
      // wheel.
      return new LayoutLossplanOptionBinding((View) rootView, wrvLossPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLossplanOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations do not stop a null at run time, so this guard throws a NullPointerException
    // carrying the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the views and returns parent, which is why
    // binding is then done on parent.
    inflater.inflate(R.layout.layout_lossplan_option, parent);
    return bind(parent);
  }
}
