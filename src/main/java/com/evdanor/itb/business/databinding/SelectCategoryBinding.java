/*
 * Holds typed references to a category-selection screen's toolbar include, bottom action include
 * and list view, each set once by the subclass constructor from the mapped layout.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarCommunitySubpageBinding toolbarCommunitySubpage;

  @NonNull
  public final LayoutBottomActionBinding layoutBottomAction;

  @NonNull
  public final RecyclerView recyclerView;

  protected SelectCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarCommunitySubpageBinding toolbarCommunitySubpage,
      LayoutBottomActionBinding layoutBottomAction, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarCommunitySubpage = toolbarCommunitySubpage;
    this.layoutBottomAction = layoutBottomAction;
    this.recyclerView = recyclerView;
  }
}
