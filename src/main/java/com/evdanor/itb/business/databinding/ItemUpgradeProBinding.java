/*
 * Meets the ViewBinding contract by returning its stored LinearLayout field as the layout's root
 * view.
 */
package com.evdanor.itb.business.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemUpgradeProBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
