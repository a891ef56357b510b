/*
 * Binds the calendar_day_grid_item layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind finds the day TextView and the point View by ID and stores them with the
 * FrameLayout root. A binding is returned only when both children are found; otherwise bind throws
 * a NullPointerException naming the missing ID.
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

public final class CalendarDayGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTextDay;

  @NonNull
  public final View viewPoint;

  private CalendarDayGridItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTextDay,
      @NonNull View viewPoint) {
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
  public static CalendarDayGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root rather than the
    // parent, and a non-null parent still supplies layout params. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.calendar_day_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayGridItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first missing view. For example,
    // if tv_text_day is found but view_point is not, the exception names view_point.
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

      // The cast expects the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new CalendarDayGridItemBinding((FrameLayout) rootView, tvTextDay, viewPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
