/*
 * Implements ViewBinding with no fields, and getRoot returns null.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemFoodResultsBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
