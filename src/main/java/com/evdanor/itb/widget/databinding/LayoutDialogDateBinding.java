/*
 * Gives typed access to the day, month and year WheelRecyclerView children of a layout whose root
 * is a NestedScrollView. Both inflate variants end in bind, which looks up the children in that
 * order, throws with the resource name of the first one missing, and otherwise casts the root and
 * keeps it with them. The one-argument inflate leaves the new tree detached, for the caller to
 * place.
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

public final class LayoutDialogDateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WheelRecyclerView wrvBirthDay;

  @NonNull
  public final WheelRecyclerView wrvBirthMonth;

  @NonNull
  public final WheelRecyclerView wrvBirthYear;

  private LayoutDialogDateBinding(@NonNull NestedScrollView rootView,
      @NonNull WheelRecyclerView wrvBirthDay, @NonNull WheelRecyclerView wrvBirthMonth,
      @NonNull WheelRecyclerView wrvBirthYear) {
    this.rootView = rootView;
    this.wrvBirthDay = wrvBirthDay;
    this.wrvBirthMonth = wrvBirthMonth;
    this.wrvBirthYear = wrvBirthYear;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes from the XML are dropped, since no
    // parent supplies layout params for them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false gives the root params suited to parent without
    // attaching it; with true, inflate would return parent, and bind would then cast the wrong
    // view.
    View root = inflater.inflate(R.layout.layout_dialog_date, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDateBinding bind(@NonNull View rootView) {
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

      // The cast runs only after all three lookups succeed; a root that is not a NestedScrollView
      // then throws ClassCastException instead of the missing-view error.
      return new LayoutDialogDateBinding((NestedScrollView) rootView, wrvBirthDay, wrvBirthMonth,
          wrvBirthYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
