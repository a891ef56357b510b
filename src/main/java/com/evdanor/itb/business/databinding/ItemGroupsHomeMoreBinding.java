/*
 * Binds a LinearLayout section that holds an included empty-state layout, a RecyclerView and a
 * title. inflate builds the tree without attaching it, then checks the include, the list and the
 * title in that order. The first missing view stops the search and is named in the thrown error;
 * otherwise all three go to the constructor.
 */
package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.R;

public final class ItemGroupsHomeMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeMyGroupsEmptyBinding emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  public ItemGroupsHomeMoreBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeMyGroupsEmptyBinding emptyState, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static ItemGroupsHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_groups_home_more, parent, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id in id, so whichever check breaks out leaves the right name
    // for the error.
    missingId: {
      id = R.id.include_empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding. It must be a LinearLayout, or the cast
      // throws ClassCastException before the later lookups run.
      IncludeMyGroupsEmptyBinding binding_emptyState = new IncludeMyGroupsEmptyBinding((LinearLayout) emptyState);

      id = R.id.rv_groups_small;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemGroupsHomeMoreBinding((LinearLayout) rootView, binding_emptyState, recyclerView,
          title);
    }
    // Example: if the include is present but rv_groups_small is absent, id holds
    // R.id.rv_groups_small and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
