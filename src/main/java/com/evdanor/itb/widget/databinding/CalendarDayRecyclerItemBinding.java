/*
 * Holds the day-number text view and the marker view of a calendar day item whose root is a
 * FrameLayout. Both inflate overloads inflate without attaching, add the root to the parent
 * afterwards only when asked, and then pass the root to bind. bind finds the two children by id
 * and throws, naming the first one missing.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;

public final class CalendarDayRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTextDay;

  @NonNull
  public final View viewPoint;

  private CalendarDayRecyclerItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTextDay, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.tvTextDay = tvTextDay;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still supplies layout
    // parameters; attaching is done by hand below only when requested.
    View root = inflater.inflate(R.layout.calendar_day_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayRecyclerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_text_day;
      TextView tvTextDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDay == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type raises
      // ClassCastException here, after both children were found.
      return new CalendarDayRecyclerItemBinding((FrameLayout) rootView, tvTextDay, viewPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
