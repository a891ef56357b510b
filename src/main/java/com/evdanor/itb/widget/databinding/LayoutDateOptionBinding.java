/*
 * Gives typed access to three WheelRecyclerView children of a layout, stored as the day, month and
 * year wheels. inflate adds the layout's views straight into a caller-given parent and then calls
 * bind on that parent, so getRoot returns the parent itself. bind looks the children up in day,
 * month, year order and throws, naming the first one absent.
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

public final class LayoutDateOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WheelRecyclerView wrvBirthDay;

  @NonNull
  public final WheelRecyclerView wrvBirthMonth;

  @NonNull
  public final WheelRecyclerView wrvBirthYear;

  private LayoutDateOptionBinding(@NonNull View rootView, @NonNull WheelRecyclerView wrvBirthDay,
      @NonNull WheelRecyclerView wrvBirthMonth, @NonNull WheelRecyclerView wrvBirthYear) {
    this.rootView = rootView;
    this.wrvBirthDay = wrvBirthDay;
    this.wrvBirthMonth = wrvBirthMonth;
    this.wrvBirthYear = wrvBirthYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateOptionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.wrv_birth_day;
      WheelRecyclerView wrvBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (wrvBirthDay == null) {
        break missingId;
      }

      id = R.id.wrv_birth_month;
      WheelRecyclerView wrvBirthMonth = ViewBindings.findChildViewById(rootView, id);
      if (wrvBirthMonth == null) {
        break missingId;
      }

      id = R.id.wrv_birth_year;
      WheelRecyclerView wrvBirthYear = ViewBindings.findChildViewById(rootView, id);
      if (wrvBirthYear == null) {
        break missingId;
      }

      return new LayoutDateOptionBinding((View) rootView, wrvBirthDay, wrvBirthMonth, wrvBirthYear);
    }
    // Reached only through a break, so id holds the first id not found: if the month wheel is
    // missing, id is R.id.wrv_birth_month and the year lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutDateOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with an explicit
    // NullPointerException.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to a non-null parent and returns the parent,
    // which is why binding is done on parent.
    inflater.inflate(R.layout.layout_date_option, parent);
    return bind(parent);
  }
}
