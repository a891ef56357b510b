/*
 * Wraps a LinearLayout root for ViewBinding; bind casts the given View, and getRoot returns that
 * same object.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentActivityLevelBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  private FragmentActivityLevelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentActivityLevelBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the view passed in is not a LinearLayout, so callers
    // must bind the matching layout root.
    return new FragmentActivityLevelBinding((LinearLayout) rootView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
