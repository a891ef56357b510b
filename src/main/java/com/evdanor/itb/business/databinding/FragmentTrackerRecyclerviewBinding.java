/*
 * Gives view-binding callers a RecyclerView that is itself the layout root through getRoot, the
 * only view held.
 */
package com.evdanor.itb.business.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentTrackerRecyclerviewBinding implements ViewBinding {
  @NonNull
  private RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
