/*
 * Abstract binding for the post detail screen. It holds the recycler view, the root layout and the
 * bindings of two included layouts, a subpage toolbar and a bottom comment bar. Each included
 * binding is registered with setContainedBinding right after it is assigned, which links it to
 * this binding as its container.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PostDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBottomCommentBinding layoutBottomComment;

  @NonNull
  public final ToolbarCommunitySubpageBinding toolbarCommunitySubpage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  protected PostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomCommentBinding layoutBottomComment,
      ToolbarCommunitySubpageBinding toolbarCommunitySubpage, RecyclerView recyclerView,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottomComment = layoutBottomComment;
    setContainedBinding(this.layoutBottomComment);
    this.toolbarCommunitySubpage = toolbarCommunitySubpage;
    setContainedBinding(this.toolbarCommunitySubpage);
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }
}
