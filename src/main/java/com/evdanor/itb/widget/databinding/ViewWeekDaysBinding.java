/*
 * Holds direct references to the views of a seven-day row: a LinearLayout root and, for each day,
 * a background frame, a text view and an indicator view. Both inflate overloads create the layout
 * and pass its root to bind. bind looks up all twenty-one children by id and calls the private
 * constructor only after every lookup succeeds, so each instance has every field set. A caller
 * either inflates a fresh tree or binds one that already exists, and the fields never change
 * afterwards.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;

public final class ViewWeekDaysBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. It is the same object bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The frames, texts and indicators are each declared in alphabetical field-name order rather
   * than day order. The constructor and bind follow that same order.
   */
  @NonNull
  public final FrameLayout bkgDayFive;

  @NonNull
  public final FrameLayout bkgDayFour;

  @NonNull
  public final FrameLayout bkgDayOne;

  @NonNull
  public final FrameLayout bkgDaySeven;

  @NonNull
  public final FrameLayout bkgDaySix;

  @NonNull
  public final FrameLayout bkgDayThree;

  @NonNull
  public final FrameLayout bkgDayTwo;

  @NonNull
  public final TextView tvTextDayFive;

  @NonNull
  public final TextView tvTextDayFour;

  @NonNull
  public final TextView tvTextDayOne;

  @NonNull
  public final TextView tvTextDaySeven;

  @NonNull
  public final TextView tvTextDaySix;

  @NonNull
  public final TextView tvTextDayThree;

  @NonNull
  public final TextView tvTextDayTwo;

  @NonNull
  public final View viewIndicatorDayFive;

  @NonNull
  public final View viewIndicatorDayFour;

  @NonNull
  public final View viewIndicatorDayOne;

  @NonNull
  public final View viewIndicatorDaySeven;

  @NonNull
  public final View viewIndicatorDaySix;

  @NonNull
  public final View viewIndicatorDayThree;

  @NonNull
  public final View viewIndicatorDayTwo;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument
   * reaches it as null.
   */
  private ViewWeekDaysBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bkgDayFive,
      @NonNull FrameLayout bkgDayFour, @NonNull FrameLayout bkgDayOne,
      @NonNull FrameLayout bkgDaySeven, @NonNull FrameLayout bkgDaySix,
      @NonNull FrameLayout bkgDayThree, @NonNull FrameLayout bkgDayTwo,
      @NonNull TextView tvTextDayFive, @NonNull TextView tvTextDayFour,
      @NonNull TextView tvTextDayOne, @NonNull TextView tvTextDaySeven,
      @NonNull TextView tvTextDaySix, @NonNull TextView tvTextDayThree,
      @NonNull TextView tvTextDayTwo, @NonNull View viewIndicatorDayFive,
      @NonNull View viewIndicatorDayFour, @NonNull View viewIndicatorDayOne,
      @NonNull View viewIndicatorDaySeven, @NonNull View viewIndicatorDaySix,
      @NonNull View viewIndicatorDayThree, @NonNull View viewIndicatorDayTwo) {
    this.rootView = rootView;
    this.bkgDayFive = bkgDayFive;
    this.bkgDayFour = bkgDayFour;
    this.bkgDayOne = bkgDayOne;
    this.bkgDaySeven = bkgDaySeven;
    this.bkgDaySix = bkgDaySix;
    this.bkgDayThree = bkgDayThree;
    this.bkgDayTwo = bkgDayTwo;
    this.tvTextDayFive = tvTextDayFive;
    this.tvTextDayFour = tvTextDayFour;
    this.tvTextDayOne = tvTextDayOne;
    this.tvTextDaySeven = tvTextDaySeven;
    this.tvTextDaySix = tvTextDaySix;
    this.tvTextDayThree = tvTextDayThree;
    this.tvTextDayTwo = tvTextDayTwo;
    this.viewIndicatorDayFive = viewIndicatorDayFive;
    this.viewIndicatorDayFour = viewIndicatorDayFour;
    this.viewIndicatorDayOne = viewIndicatorDayOne;
    this.viewIndicatorDaySeven = viewIndicatorDaySeven;
    this.viewIndicatorDaySix = viewIndicatorDaySix;
    this.viewIndicatorDayThree = viewIndicatorDayThree;
    this.viewIndicatorDayTwo = viewIndicatorDayTwo;
  }

  /**
   * Narrows the ViewBinding return type so callers get the LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * container. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ViewWeekDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeekDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets a non-null parent supply layout params for the root,
    // while attachment is left to the explicit step below.
    View root = inflater.inflate(R.layout.view_week_days, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here. The
    // root is added as the parent's last child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView in a fixed order and builds the binding. rootView
   * must be a LinearLayout, or the cast in the return throws ClassCastException after all lookups
   * have passed.
   */
  @NonNull
  public static ViewWeekDaysBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Any failed lookup jumps past the constructor to the error path, with id still holding the id
    // being searched. For example, if both bkg_day_four and tv_text_day_one are absent, the block
    // exits at the second lookup and only bkg_day_four is reported.
    missingId: {
      id = R.id.bkg_day_five;
      // The generic lookup is cast to the local's type on assignment, so a view with this id that
      // is not a FrameLayout throws ClassCastException rather than breaking out.
      FrameLayout bkgDayFive = ViewBindings.findChildViewById(rootView, id);
      if (bkgDayFive == null) {
        break missingId;
      }

      id = R.id.bkg_day_four;
      FrameLayout bkgDayFour = ViewBindings.findChildViewById(rootView, id);
      if (bkgDayFour == null) {
        break missingId;
      }

      id = R.id.bkg_day_one;
      FrameLayout bkgDayOne = ViewBindings.findChildViewById(rootView, id);
      if (bkgDayOne == null) {
        break missingId;
      }

      id = R.id.bkg_day_seven;
      FrameLayout bkgDaySeven = ViewBindings.findChildViewById(rootView, id);
      if (bkgDaySeven == null) {
        break missingId;
      }

      id = R.id.bkg_day_six;
      FrameLayout bkgDaySix = ViewBindings.findChildViewById(rootView, id);
      if (bkgDaySix == null) {
        break missingId;
      }

      id = R.id.bkg_day_three;
      FrameLayout bkgDayThree = ViewBindings.findChildViewById(rootView, id);
      if (bkgDayThree == null) {
        break missingId;
      }

      id = R.id.bkg_day_two;
      FrameLayout bkgDayTwo = ViewBindings.findChildViewById(rootView, id);
      if (bkgDayTwo == null) {
        break missingId;
      }

      id = R.id.tv_text_day_five;
      TextView tvTextDayFive = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDayFive == null) {
        break missingId;
      }

      id = R.id.tv_text_day_four;
      TextView tvTextDayFour = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDayFour == null) {
        break missingId;
      }

      id = R.id.tv_text_day_one;
      TextView tvTextDayOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDayOne == null) {
        break missingId;
      }

      id = R.id.tv_text_day_seven;
      TextView tvTextDaySeven = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDaySeven == null) {
        break missingId;
      }

      id = R.id.tv_text_day_six;
      TextView tvTextDaySix = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDaySix == null) {
        break missingId;
      }

      id = R.id.tv_text_day_three;
      TextView tvTextDayThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDayThree == null) {
        break missingId;
      }

      id = R.id.tv_text_day_two;
      TextView tvTextDayTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDayTwo == null) {
        break missingId;
      }

      // Indicators are held as plain View, so any view type carrying these ids passes. The frames
      // and texts above must match FrameLayout and TextView.
      id = R.id.view_indicator_day_five;
      View viewIndicatorDayFive = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorDayFive == null) {
        break missingId;
      }

      id = R.id.view_indicator_day_four;
      View viewIndicatorDayFour = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorDayFour == null) {
        break missingId;
      }

      id = R.id.view_indicator_day_one;
      View viewIndicatorDayOne = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorDayOne == null) {
        break missingId;
      }

      id = R.id.view_indicator_day_seven;
      View viewIndicatorDaySeven = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorDaySeven == null) {
        break missingId;
      }

      id = R.id.view_indicator_day_six;
      View viewIndicatorDaySix = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorDaySix == null) {
        break missingId;
      }

      id = R.id.view_indicator_day_three;
      View viewIndicatorDayThree = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorDayThree == null) {
        break missingId;
      }

      id = R.id.view_indicator_day_two;
      View viewIndicatorDayTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorDayTwo == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null.
      return new ViewWeekDaysBinding((LinearLayout) rootView, bkgDayFive, bkgDayFour, bkgDayOne,
          bkgDaySeven, bkgDaySix, bkgDayThree, bkgDayTwo, tvTextDayFive, tvTextDayFour,
          tvTextDayOne, tvTextDaySeven, tvTextDaySix, tvTextDayThree, tvTextDayTwo,
          viewIndicatorDayFive, viewIndicatorDayFour, viewIndicatorDayOne, viewIndicatorDaySeven,
          viewIndicatorDaySix, viewIndicatorDayThree, viewIndicatorDayTwo);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is raised as a NullPointerException carrying that name rather than returning null,
    // so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
