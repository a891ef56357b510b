/*
 * Exposes a TextView as the root of a ViewBinding, and getRoot returns the stored field with no
 * further work.
 */
package com.evdanor.itb.business.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomTabItemMenuBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
