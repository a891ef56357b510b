/*
 * Exposes a Toolbar as the root of a ViewBinding, and getRoot returns the stored field as it is
 * held.
 */
package com.evdanor.itb.business.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class IncludeToolbarWebBinding implements ViewBinding {
  @NonNull
  private Toolbar rootView;

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }
}
