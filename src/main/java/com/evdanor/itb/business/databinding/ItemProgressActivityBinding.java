/*
 * Abstract data-binding base for a row that holds the average-bites, average-steps and date-label
 * TextViews, with zero observed local fields.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemProgressActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView avgBites;

  @NonNull
  public final TextView avgSteps;

  @NonNull
  public final TextView dateLabel;

  public ItemProgressActivityBinding(DataBindingComponent bindingComponent, View root,
      TextView avgBites, TextView avgSteps, TextView dateLabel) {
    // The cast to Object picks the ViewDataBinding constructor that takes the component as Object.
    super((Object) bindingComponent, root, 0);
    this.avgBites = avgBites;
    this.avgSteps = avgSteps;
    this.dateLabel = dateLabel;
  }
}
