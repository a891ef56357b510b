/*
 * Exposes a FrameLayout as the root of a ViewBinding, and getRoot returns the stored field as it
 * is held.
 */
package com.evdanor.itb.business.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemNextBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
