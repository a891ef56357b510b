/*
 * Meets the ViewBinding contract by returning its stored FrameLayout field as the layout's root
 * view.
 */
package com.evdanor.itb.business.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFoodBrandBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
