/*
 * Wraps a FrameLayout root for ViewBinding; bind casts the given View, and getRoot returns that
 * same object.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LossPlanExpandHeaderBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  private LossPlanExpandHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LossPlanExpandHeaderBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the view passed in is not a FrameLayout, so callers
    // must bind the matching root.
    return new LossPlanExpandHeaderBinding((FrameLayout) rootView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
