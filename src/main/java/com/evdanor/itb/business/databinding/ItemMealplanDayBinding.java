package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.widget.mealplan.DayMealsView;

/**
 * A FrameLayout root holding a DayMealsView. getRoot returns the frame, so the meals view is
 * reached through its field.
 */
public final class ItemMealplanDayBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DayMealsView meals;

  public ItemMealplanDayBinding(@NonNull FrameLayout rootView,
      @NonNull DayMealsView meals) {
    this.rootView = rootView;
    this.meals = meals;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
