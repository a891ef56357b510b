/*
 * Binds three wheel pickers, for day, month and year, under a LinearLayout root. inflate creates
 * the layout, optionally adds it to a parent, and passes the root to bind. bind finds the three
 * wheels in order and builds the binding only if all are present; otherwise it throws, naming the
 * missing id.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.wheel.WheelRecyclerView;

public final class WizardOptionBirthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelRecyclerView wrvBirthDay;

  @NonNull
  public final WheelRecyclerView wrvBirthMonth;

  @NonNull
  public final WheelRecyclerView wrvBirthYear;

  private WizardOptionBirthBinding(@NonNull LinearLayout rootView,
      @NonNull WheelRecyclerView wrvBirthDay, @NonNull WheelRecyclerView wrvBirthMonth,
      @NonNull WheelRecyclerView wrvBirthYear) {
    this.rootView = rootView;
    this.wrvBirthDay = wrvBirthDay;
    this.wrvBirthMonth = wrvBirthMonth;
    this.wrvBirthYear = wrvBirthYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardOptionBirthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WizardOptionBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wizard_option_birth, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced only on
    // this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardOptionBirthBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run day, month, year. If month and year are both absent, only month is named in the
    // exception, because the block exits at the first failure.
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

      // The cast requires rootView to be a LinearLayout, and it runs only after all three lookups
      // succeed.
      return new WizardOptionBirthBinding((LinearLayout) rootView, wrvBirthDay, wrvBirthMonth,
          wrvBirthYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
