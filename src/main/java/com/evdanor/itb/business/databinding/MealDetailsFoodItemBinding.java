/*
 * Base binding for a food row in the meal details list. It holds name, description and track
 * points texts, which the constructor sets once.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class MealDetailsFoodItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvTrackPoints;

  /**
   * Arguments arrive as description, name, track points, and subclasses must follow that order.
   */
  public MealDetailsFoodItemBinding(DataBindingComponent bindingComponent, View root,
      MaterialTextView tvDescription, MaterialTextView tvName, MaterialTextView tvTrackPoints) {
    // 0 observable local fields, so this binding registers no field listeners.
    super((Object) bindingComponent, root, 0);
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvTrackPoints = tvTrackPoints;
  }
}
