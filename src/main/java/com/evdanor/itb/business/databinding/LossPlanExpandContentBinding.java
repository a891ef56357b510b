package com.evdanor.itb.business.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout whose root is a LinearLayout; getRoot returns that view.
 */
public final class LossPlanExpandContentBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, so callers can use layout methods without a cast.
    return rootView;
  }
}
