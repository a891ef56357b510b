/*
 * Base binding for a recipe row in the meal details list. It holds an image and three texts as
 * final fields that the constructor assigns.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class MealDetailsRecipeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMealplanDinner;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvTrackPoints;

  /**
   * The expected order is image, description, name, track points. A subclass that locates views by
   * slot must cast them in this order.
   */
  public MealDetailsRecipeItemBinding(DataBindingComponent bindingComponent, View root,
      ImageView imgMealplanDinner, MaterialTextView tvDescription, MaterialTextView tvName,
      MaterialTextView tvTrackPoints) {
    // The 0 means this binding observes no local fields.
    super((Object) bindingComponent, root, 0);
    this.imgMealplanDinner = imgMealplanDinner;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvTrackPoints = tvTrackPoints;
  }
}
