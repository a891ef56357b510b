/*
 * Wraps a row whose layout root is a RecyclerView, exposing that one view through both fields.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemGroupsSmallDecoratedBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView primaryRecyclerView;

  public ItemGroupsSmallDecoratedBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView primaryRecyclerView) {
    this.rootView = rootView;
    this.primaryRecyclerView = primaryRecyclerView;
  }

  /** The row is one RecyclerView: the root and the list are the same view. */
  @NonNull
  public static ItemGroupsSmallDecoratedBinding bind(@NonNull View view) {
    // Any view that is not a RecyclerView throws ClassCastException here, and no child lookup is
    // done.
    return new ItemGroupsSmallDecoratedBinding((RecyclerView) view, (RecyclerView) view);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
