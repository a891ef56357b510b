/*
 * Gives view-binding callers the LinearLayout root of a layout through getRoot, the only view it
 * holds here.
 */
package com.evdanor.itb.business.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentRecipeIngredientBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
