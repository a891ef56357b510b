/*
 * Binds layout_paginated_list. inflate builds the FrameLayout tree, and bind resolves three
 * children by ID in a fixed order: the SwipeRefreshLayout, the RecyclerView and the no-data
 * TextView. A binding is returned only when all three resolve. The first absent one ends the
 * search and is named in a NullPointerException.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;

public final class LayoutPaginatedListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNoData;

  private LayoutPaginatedListBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull RecyclerView rv,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.rv = rv;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaginatedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaginatedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, while
    // returning the FrameLayout itself for bind. Attaching is then done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_paginated_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaginatedListBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first null. For example, if layout_refresh and rv resolve but tv_no_data
    // does not, id is R.id.tv_no_data when control leaves the block.
    missingId: {
      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The three fields are final, so the binding keeps these exact view instances. The
      // FrameLayout cast fails with ClassCastException for any other root type.
      return new LayoutPaginatedListBinding((FrameLayout) rootView, layoutRefresh, rv, tvNoData);
    }
    // This is reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
