/*
 * Base binding for a bottom sheet date picker. It exposes a calendar, month navigation buttons,
 * header and month texts, and save and cancel buttons. The constructor takes the two month buttons
 * first, then save, cancel, the calendar and the two texts, and assigns each to its field. inflate
 * creates the binding from the bottom sheet date layout without a parent.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.kizitonwose.calendar.view.CalendarView;

public abstract class MealPlanDateMenuBinding extends ViewDataBinding {
  public static final int ZERO;

  static {
    ZERO = 0;
  }

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final AppCompatImageButton nextMonthButton;

  @NonNull
  public final MaterialTextView monthText;

  @NonNull
  public final AppCompatImageButton prevMonthButton;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Subclasses must pass next month before previous month; the two share a type, so a swap would
   * compile silently.
   */
  public MealPlanDateMenuBinding(DataBindingComponent bindingComponent, View root,
      AppCompatImageButton nextMonthButton, AppCompatImageButton prevMonthButton,
      MaterialButton saveButton, MaterialButton cancelButton, CalendarView calendarView,
      MaterialTextView headerText, MaterialTextView monthText) {
    // 0 observable local fields, so no field listeners are set up.
    super((Object) bindingComponent, root, 0);
    this.nextMonthButton = nextMonthButton;
    this.prevMonthButton = prevMonthButton;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.calendarView = calendarView;
    this.headerText = headerText;
    this.monthText = monthText;
  }

  /**
   * Never returns null, as the NonNull annotation declares for callers.
   */
  @NonNull
  public static MealPlanDateMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the inflated root is not added to any view
    // group, so the caller must attach it.
    return DataBindingUtil.inflate(inflater, com.evdanor.itb.business.R.layout.bottom_sheet_meal_plan_date, null, false);
  }
}
