/*
 * Abstract data binding for a milestone list layout: an included empty-state binding, an included
 * subpage toolbar binding, a swipe-to-refresh container and the milestone RecyclerView. The
 * protected constructor stores each handle once from objects a subclass has already located and
 * passes the local field count to ViewDataBinding.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ShareCommunityMilestonesBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSearchNoDataBinding layoutSearchNoData;

  @NonNull
  public final ToolbarCommunitySubpageBinding toolbarCommunitySubpage;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rvMilestones;

  protected ShareCommunityMilestonesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSearchNoDataBinding layoutSearchNoData,
      ToolbarCommunitySubpageBinding toolbarCommunitySubpage, SwipeRefreshLayout layoutRefresh,
      RecyclerView rvMilestones) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSearchNoData = layoutSearchNoData;
    this.toolbarCommunitySubpage = toolbarCommunitySubpage;
    this.layoutRefresh = layoutRefresh;
    this.rvMilestones = rvMilestones;
  }
}
