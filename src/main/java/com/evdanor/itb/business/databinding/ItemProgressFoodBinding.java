package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a food progress row's labels, each set once in the constructor.
 */
public abstract class ItemProgressFoodBinding extends ViewDataBinding {
  public final TextView breakfastLabel;

  public final TextView dateLabel;

  public final TextView dinnerLabel;

  public final TextView lunchLabel;

  public final TextView snackLabel;

  public final TextView totalLabel;

  public ItemProgressFoodBinding(DataBindingComponent dataBindingComponent, View root,
      TextView breakfastLabel, TextView dateLabel, TextView dinnerLabel, TextView lunchLabel,
      TextView snackLabel, TextView totalLabel) {
    super((Object) dataBindingComponent, root, 0);
    this.breakfastLabel = breakfastLabel;
    this.dateLabel = dateLabel;
    this.dinnerLabel = dinnerLabel;
    this.lunchLabel = lunchLabel;
    this.snackLabel = snackLabel;
    this.totalLabel = totalLabel;
  }
}
