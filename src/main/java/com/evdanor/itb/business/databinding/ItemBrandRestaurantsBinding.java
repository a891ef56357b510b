/*
 * Wraps a view already inflated from a layout whose root is a RelativeLayout. bind casts and
 * stores that view, and getRoot returns it, with no child lookups.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBrandRestaurantsBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  private ItemBrandRestaurantsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemBrandRestaurantsBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given view is not a RelativeLayout.
    return new ItemBrandRestaurantsBinding((RelativeLayout) rootView);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
