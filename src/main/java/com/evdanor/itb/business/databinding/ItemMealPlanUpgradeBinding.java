/*
 * Binds a layout whose only view of interest is its ConstraintLayout root. inflate passes parent
 * and attachToParent straight to LayoutInflater and casts the returned view, so nothing is looked
 * up by id.
 */
package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

public final class ItemMealPlanUpgradeBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes the root as given and holds no child views.
   */
  public ItemMealPlanUpgradeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemMealPlanUpgradeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new ItemMealPlanUpgradeBinding((ConstraintLayout) inflater.inflate(R.layout.item_meal_plan_upgrade, parent, attachToParent));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
