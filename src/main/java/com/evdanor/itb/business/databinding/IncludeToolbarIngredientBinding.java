/*
 * Gives view-binding callers the Toolbar root of an included layout through getRoot, the only view
 * it holds.
 */
package com.evdanor.itb.business.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class IncludeToolbarIngredientBinding implements ViewBinding {
  @NonNull
  private Toolbar rootView;

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }
}
