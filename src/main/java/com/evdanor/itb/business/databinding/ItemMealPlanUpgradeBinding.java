package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only its ConstraintLayout root. There are no child view fields to reach through this
 * binding.
 */
public final class ItemMealPlanUpgradeBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  public ItemMealPlanUpgradeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
