/*
 * Implements ViewBinding for a second status-bar include; getRoot just returns the View stored in
 * rootView.
 */
package com.evdanor.itb.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeWhiteStatusBarBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
