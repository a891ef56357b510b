/*
 * Abstract data-binding base that exposes two TextViews and declares no observable local fields.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderProgressActivityBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final TextView tvAvgPoints;

  @NonNull
  public final TextView tvAvgSteps;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public HeaderProgressActivityBinding(DataBindingComponent bindingComponent, View root,
      TextView tvAvgPoints, TextView tvAvgSteps) {
    // The (Object) cast picks ViewDataBinding's Object-typed constructor, and passing 0 local
    // fields matches LOCAL_FIELD_COUNT.
    super((Object) bindingComponent, root, 0);
    this.tvAvgPoints = tvAvgPoints;
    this.tvAvgSteps = tvAvgSteps;
  }
}
