/*
 * Wraps a layout whose root view is itself the RecyclerView for calendar days, so getRoot and
 * rvCalendarDay refer to the same object. inflate builds the view, optionally adds it to the
 * parent, and hands it to bind, which does no id lookup and only casts.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.widget.R;

public final class CalendarFragmentMonthBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvCalendarDay;

  private CalendarFragmentMonthBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvCalendarDay) {
    this.rootView = rootView;
    this.rvCalendarDay = rvCalendarDay;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragmentMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_fragment_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentMonthBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is needed because the root is the list; a root that is not a RecyclerView
    // fails this cast with ClassCastException.
    RecyclerView rvCalendarDay = (RecyclerView) rootView;

    return new CalendarFragmentMonthBinding((RecyclerView) rootView, rvCalendarDay);
  }
}
