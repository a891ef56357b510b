/*
 * Meets the ViewBinding contract by returning its stored RelativeLayout field as the layout's root
 * view.
 */
package com.evdanor.itb.business.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFoodRestaurantBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
