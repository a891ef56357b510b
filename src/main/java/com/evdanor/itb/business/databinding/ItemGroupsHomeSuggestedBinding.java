package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.business.R;

/**
 * Holds a LinearLayout root and its RecyclerView. Both are declared non-null and fixed at
 * construction.
 */
public final class ItemGroupsHomeSuggestedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ItemGroupsHomeSuggestedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  /** Binds item_groups_home_suggested: its LinearLayout root and the recycler_view it holds. */
  @NonNull
  public static ItemGroupsHomeSuggestedBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemGroupsHomeSuggestedBinding((LinearLayout) rootView, recyclerView);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
