/*
 * Abstract data-binding base for the food progress header that exposes its date and points labels
 * and declares no observable local fields.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderProgressFoodBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvPointsLabel;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public HeaderProgressFoodBinding(DataBindingComponent bindingComponent, View root,
      TextView tvDateLabel, TextView tvPointsLabel) {
    // Passes 0 as the local field count, the same value held in LOCAL_FIELD_COUNT.
    super((Object) bindingComponent, root, 0);
    this.tvDateLabel = tvDateLabel;
    this.tvPointsLabel = tvPointsLabel;
  }
}
