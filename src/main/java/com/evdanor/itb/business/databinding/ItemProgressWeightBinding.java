package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a weight progress row's views, each set once in the constructor.
 */
public abstract class ItemProgressWeightBinding extends ViewDataBinding {
  public final ImageView milestoneIcon;

  public final TextView dateLabel;

  public final TextView weightLabel;

  public final TextView changeLabel;

  public final TextView totalLabel;

  public ItemProgressWeightBinding(DataBindingComponent dataBindingComponent, View root,
      ImageView milestoneIcon, TextView dateLabel, TextView weightLabel, TextView changeLabel,
      TextView totalLabel) {
    super((Object) dataBindingComponent, root, 0);
    this.milestoneIcon = milestoneIcon;
    this.dateLabel = dateLabel;
    this.weightLabel = weightLabel;
    this.changeLabel = changeLabel;
    this.totalLabel = totalLabel;
  }
}
