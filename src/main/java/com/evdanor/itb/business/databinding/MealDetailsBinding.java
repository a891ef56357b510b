/*
 * Base binding for the meal details screen. It exposes four buttons, a list of foods and recipes,
 * and two title texts as final non-null fields. The constructor's parameter order differs from the
 * field declaration order. Subclasses must therefore pass views by position: add food, add recipe,
 * use plan, cancel, then the list, the date title and the day title.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class MealDetailsBinding extends ViewDataBinding {
  public static final int ZERO;

  static {
    ZERO = 0;
  }

  @NonNull
  public final MaterialButton btnAddFood;

  @NonNull
  public final MaterialButton btnAddRecipe;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnUsePlan;

  @NonNull
  public final RecyclerView foodsRecipesList;

  @NonNull
  public final MaterialTextView titleDate;

  @NonNull
  public final MaterialTextView titleDay;

  /**
   * Each argument is stored unchanged; a wrong position would put one button in another's field
   * without any error.
   */
  public MealDetailsBinding(DataBindingComponent bindingComponent, View root,
      MaterialButton btnAddFood, MaterialButton btnAddRecipe, MaterialButton btnUsePlan,
      MaterialButton btnCancel, RecyclerView foodsRecipesList, MaterialTextView titleDate,
      MaterialTextView titleDay) {
    // No observable local fields are tracked, hence the 0.
    super((Object) bindingComponent, root, 0);
    this.btnAddFood = btnAddFood;
    this.btnAddRecipe = btnAddRecipe;
    this.btnCancel = btnCancel;
    this.btnUsePlan = btnUsePlan;
    this.foodsRecipesList = foodsRecipesList;
    this.titleDate = titleDate;
    this.titleDay = titleDay;
  }
}
