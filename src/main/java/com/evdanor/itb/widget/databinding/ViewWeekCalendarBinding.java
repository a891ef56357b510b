/*
 * Binds R.layout.view_week_calendar, a LinearLayout root holding a ViewPager2 and seven TextViews.
 * Both inflate overloads inflate the layout without attaching, optionally add the root to a
 * parent, then call bind. bind resolves all eight children by id and builds the binding only when
 * every one is present. Fields are final and set once by the private constructor, so a binding
 * never holds a partial set of views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evdanor.itb.widget.R;

public final class ViewWeekCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pagerWeekDays;

  @NonNull
  public final TextView tvWeekDayFive;

  @NonNull
  public final TextView tvWeekDayFour;

  @NonNull
  public final TextView tvWeekDayOne;

  @NonNull
  public final TextView tvWeekDaySeven;

  @NonNull
  public final TextView tvWeekDaySix;

  @NonNull
  public final TextView tvWeekDayThree;

  @NonNull
  public final TextView tvWeekDayTwo;

  /**
   * Parameters follow the alphabetical order of the field names, not day order: five, four, one,
   * seven, six, three, two. Any change to this order must be matched in bind's argument list,
   * because all seven share the TextView type and a swapped pair would still compile.
   */
  private ViewWeekCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 pagerWeekDays, @NonNull TextView tvWeekDayFive,
      @NonNull TextView tvWeekDayFour, @NonNull TextView tvWeekDayOne,
      @NonNull TextView tvWeekDaySeven, @NonNull TextView tvWeekDaySix,
      @NonNull TextView tvWeekDayThree, @NonNull TextView tvWeekDayTwo) {
    this.rootView = rootView;
    this.pagerWeekDays = pagerWeekDays;
    this.tvWeekDayFive = tvWeekDayFive;
    this.tvWeekDayFour = tvWeekDayFour;
    this.tvWeekDayOne = tvWeekDayOne;
    this.tvWeekDaySeven = tvWeekDaySeven;
    this.tvWeekDaySix = tvWeekDaySix;
    this.tvWeekDayThree = tvWeekDayThree;
    this.tvWeekDayTwo = tvWeekDayTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static ViewWeekCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeekCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the inflated LinearLayout itself comes
    // back. attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_week_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeekCalendarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id
    // so the error below can name it.
    int id;
    missingId: {
      id = R.id.pager_week_days;
      ViewPager2 pagerWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (pagerWeekDays == null) {
        break missingId;
      }

      id = R.id.tv_week_day_five;
      TextView tvWeekDayFive = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDayFive == null) {
        break missingId;
      }

      id = R.id.tv_week_day_four;
      TextView tvWeekDayFour = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDayFour == null) {
        break missingId;
      }

      id = R.id.tv_week_day_one;
      TextView tvWeekDayOne = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDayOne == null) {
        break missingId;
      }

      id = R.id.tv_week_day_seven;
      TextView tvWeekDaySeven = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDaySeven == null) {
        break missingId;
      }

      id = R.id.tv_week_day_six;
      TextView tvWeekDaySix = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDaySix == null) {
        break missingId;
      }

      id = R.id.tv_week_day_three;
      TextView tvWeekDayThree = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDayThree == null) {
        break missingId;
      }

      id = R.id.tv_week_day_two;
      TextView tvWeekDayTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDayTwo == null) {
        break missingId;
      }

      // Lookups run in the same alphabetical order, so pager_week_days is checked first. If it and
      // tv_week_day_one are both missing, the message names pager_week_days. The LinearLayout cast
      // happens only after all eight lookups succeed.
      return new ViewWeekCalendarBinding((LinearLayout) rootView, pagerWeekDays, tvWeekDayFive,
          tvWeekDayFour, tvWeekDayOne, tvWeekDaySeven, tvWeekDaySix, tvWeekDayThree, tvWeekDayTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
