/*
 * Binds the month calendar header and weekday grid: a GridView, back and forward image buttons and
 * a title text view under a LinearLayout root. Callers get an instance from inflate, which
 * inflates detached, optionally attaches to the given parent and then binds, or from bind when the
 * view already exists. bind resolves the four children in declaration order; the first absent one
 * stops the search and is reported by its resource name in a NullPointerException.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;

public final class CalendarMonthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvCalendarWeek;

  @NonNull
  public final ImageButton ibCalendarBack;

  @NonNull
  public final ImageButton ibCalendarForward;

  @NonNull
  public final TextView tvCalendarTitle;

  private CalendarMonthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvCalendarWeek, @NonNull ImageButton ibCalendarBack,
      @NonNull ImageButton ibCalendarForward, @NonNull TextView tvCalendarTitle) {
    this.rootView = rootView;
    this.gvCalendarWeek = gvCalendarWeek;
    this.ibCalendarBack = ibCalendarBack;
    this.ibCalendarForward = ibCalendarForward;
    this.tvCalendarTitle = tvCalendarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_month_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before searching, so after a break id holds exactly the id that was not
    // found; for example, if the grid and back button exist but ib_calendar_forward is missing,
    // the message names the forward button.
    missingId: {
      id = R.id.gv_calendar_week;
      GridView gvCalendarWeek = ViewBindings.findChildViewById(rootView, id);
      if (gvCalendarWeek == null) {
        break missingId;
      }

      id = R.id.ib_calendar_back;
      ImageButton ibCalendarBack = ViewBindings.findChildViewById(rootView, id);
      if (ibCalendarBack == null) {
        break missingId;
      }

      id = R.id.ib_calendar_forward;
      ImageButton ibCalendarForward = ViewBindings.findChildViewById(rootView, id);
      if (ibCalendarForward == null) {
        break missingId;
      }

      id = R.id.tv_calendar_title;
      TextView tvCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is cast to LinearLayout.
      return new CalendarMonthLayoutBinding((LinearLayout) rootView, gvCalendarWeek, ibCalendarBack,
          ibCalendarForward, tvCalendarTitle);
    }
    // Runs only after a break, so id is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
