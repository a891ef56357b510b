/*
 * Wraps the calendar_fragment_week layout, whose root is itself a GridView, in a ViewBinding.
 * inflate creates the view and bind casts it. As a result, getRoot and gvCalendarDay return the
 * same object.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.widget.R;

public final class CalendarFragmentWeekBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView gvCalendarDay;

  private CalendarFragmentWeekBinding(@NonNull GridView rootView, @NonNull GridView gvCalendarDay) {
    this.rootView = rootView;
    this.gvCalendarDay = gvCalendarDay;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragmentWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated GridView as the return value. addView attaches it only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_fragment_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentWeekBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root is the grid itself. A root of any other type fails
    // this cast with ClassCastException.
    GridView gvCalendarDay = (GridView) rootView;

    return new CalendarFragmentWeekBinding((GridView) rootView, gvCalendarDay);
  }
}
