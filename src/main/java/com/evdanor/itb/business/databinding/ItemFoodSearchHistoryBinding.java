/*
 * Exposes a ConstraintLayout as the root of a ViewBinding, and getRoot returns the stored field
 * exactly as it is held, unchanged.
 */
package com.evdanor.itb.business.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemFoodSearchHistoryBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
