/*
 * Abstract data binding for a community group list layout. It holds two included sub-bindings, a
 * search toolbar and a no-group state, plus an index bar, a swipe-to-refresh container, the group
 * RecyclerView and an index key label. The protected constructor stores each handle once; a
 * subclass locates them and supplies the count of locally observed fields.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdanor.itb.widget.IndexBar;

public abstract class ShareCommunityGroupsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSearchNoGroupBinding layoutSearchNoGroup;

  @NonNull
  public final ToolbarCommunitySearchBinding toolbarCommunitySearch;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final TextView tvIndexKey;

  protected ShareCommunityGroupsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSearchNoGroupBinding layoutSearchNoGroup,
      ToolbarCommunitySearchBinding toolbarCommunitySearch, IndexBar indexBar,
      SwipeRefreshLayout layoutRefresh, RecyclerView rvGroups, TextView tvIndexKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSearchNoGroup = layoutSearchNoGroup;
    this.toolbarCommunitySearch = toolbarCommunitySearch;
    this.indexBar = indexBar;
    this.layoutRefresh = layoutRefresh;
    this.rvGroups = rvGroups;
    this.tvIndexKey = tvIndexKey;
  }
}
