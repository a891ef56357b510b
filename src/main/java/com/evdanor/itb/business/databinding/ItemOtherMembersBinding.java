/*
 * Exposes a RelativeLayout as the root of a ViewBinding, and getRoot returns the stored field as
 * it is held.
 */
package com.evdanor.itb.business.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemOtherMembersBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
