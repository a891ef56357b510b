/*
 * Binds a day row: a FrameLayout root that holds a DayMealsView. inflate hands parent and
 * attachToParent to LayoutInflater, casts the result to FrameLayout and finds the meals view by
 * id.
 */
package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.mealplan.DayMealsView;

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

  @NonNull
  public static ItemMealplanDayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Both the cast and the meals lookup below act on this returned view.
    View root = inflater.inflate(R.layout.item_mealplan_day, parent, attachToParent);
    return new ItemMealplanDayBinding((FrameLayout) root, root.findViewById(R.id.meals));
  }
}
