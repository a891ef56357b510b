/*
 * View binding whose root view is itself a RecyclerView, so getRoot returns the list widget
 * directly, with no wrapping layout.
 */
package com.evdanor.itb.business.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemGroupSuggestBinding implements ViewBinding {
  @NonNull
  private RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

}
