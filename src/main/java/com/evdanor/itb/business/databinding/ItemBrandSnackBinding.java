/*
 * Wraps a view already inflated from a layout whose root is a single TextView. bind casts and
 * stores it, and getRoot returns it.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBrandSnackBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  private ItemBrandSnackBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemBrandSnackBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given view is not a TextView.
    return new ItemBrandSnackBinding((TextView) rootView);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
