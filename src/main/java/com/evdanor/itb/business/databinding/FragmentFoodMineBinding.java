/*
 * Gives view-binding callers the FrameLayout root of a layout through getRoot, the only view it
 * holds.
 */
package com.evdanor.itb.business.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentFoodMineBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
