/*
 * Binds an item layout rooted at a RelativeLayout; its only member is the rootView field, which
 * getRoot returns unchanged.
 */
package com.evdanor.itb.business.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemGroupSuggestItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
