/*
 * Exposes a LinearLayout as the root of a view binding, and getRoot hands back the stored rootView
 * field as it is.
 */
package com.evdanor.itb.business.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentSearchGroupBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
