/*
 * Wraps a layout whose root is a LinearLayout and returns it from getRoot.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentBeerListBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  private FragmentBeerListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentBeerListBinding bind(@NonNull View rootView) {
    return new FragmentBeerListBinding((LinearLayout) rootView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
