/*
 * Concrete binding for the milestone list layout, nesting a subpage toolbar, an empty-state layout
 * and an elevated status bar. mapBindings fills a seven-slot array: 0 root, 1 content frame, 2
 * status bar, 3 toolbar include, 4 empty-state include, 5 refresh container, 6 list. A
 * whole-object change in either child sets a dirty bit through onFieldChange. Invalidation,
 * pending checks, lifecycle owner and executeBindings are each also run on both children.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.R;
import com.evdanor.itb.common.databinding.IncludeElevatedStatusBarBinding;

import com.evdanor.itb.business.BR;

public class ShareCommunityMilestonesBindingImpl extends ShareCommunityMilestonesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Includes are keyed by containing slot: the toolbar under the root (0) lands at slot 3, and
    // the empty-state layout under the content frame (1) lands at slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_community_subpage"},
        new int[] {3},
        new int[] {R.layout.toolbar_community_subpage});
    sIncludes.setIncludes(1, 
        new String[] {"layout_search_no_data"},
        new int[] {4},
        new int[] {R.layout.layout_search_no_data});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_refresh, 5);
    sViewsWithIds.put(R.id.rv_milestones, 6);
  }

  @NonNull
  private final LinearLayout rootLayout;

  @Nullable
  private final IncludeElevatedStatusBarBinding includeStatusBar;

  @NonNull
  private final FrameLayout contentFrame;

  /**
   * 0x1 marks the empty-state child changed, 0x2 the toolbar and 0x4 a full invalidation; starting
   * at -1 keeps the binding pending until the constructor's invalidateAll.
   */
  private long dirtyFlags = -1;

  public ShareCommunityMilestonesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ShareCommunityMilestonesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 2 local fields, one per included binding, seen as ids 0 and 1 in onFieldChange.
    super(bindingComponent, root, 2
        , (LayoutSearchNoDataBinding) bindings[4]
        , (ToolbarCommunitySubpageBinding) bindings[3]
        , (SwipeRefreshLayout) bindings[5]
        , (RecyclerView) bindings[6]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentFrame = (FrameLayout) bindings[1];
    this.contentFrame.setTag(null);
    setContainedBinding(this.layoutSearchNoData);
    setContainedBinding(this.toolbarCommunitySubpage);
    // Slot 2 is optional: a missing status bar view leaves includeStatusBar null.
    this.includeStatusBar = (bindings[2] != null) ? IncludeElevatedStatusBarBinding.bind((View) bindings[2]) : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    // Both children are invalidated as well, so after this every level reports pending work.
    toolbarCommunitySubpage.invalidateAll();
    layoutSearchNoData.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarCommunitySubpage.hasPendingBindings()) {
        return true;
    }
    // Reached only if this binding's own bits are clear; the toolbar is asked before the
    // empty-state layout.
    if (layoutSearchNoData.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The children get the same owner as this binding.
    toolbarCommunitySubpage.setLifecycleOwner(lifecycleOwner);
    layoutSearchNoData.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onLayoutSearchNoDataChanged((LayoutSearchNoDataBinding) object, fieldId);
        case 1 :
            return onToolbarCommunitySubpageChanged((ToolbarCommunitySubpageBinding) object, fieldId);
    }
    return false;
  }
  private boolean onLayoutSearchNoDataChanged(LayoutSearchNoDataBinding LayoutSearchNoData,
      int fieldId) {
    // Only BR._all marks the child dirty. For example, with flags at 0x2 this gives 0x3 and
    // returns true, while other field ids return false and leave the flags untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onToolbarCommunitySubpageChanged(ToolbarCommunitySubpageBinding ToolbarCommunitySubpage,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears all bits before running the children, toolbar first, so a change signalled while they
    // execute sets fresh bits that stay pending.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    executeBindingsOn(toolbarCommunitySubpage);
    executeBindingsOn(layoutSearchNoData);
  }
  /* flag mapping
      flag 0 (0x1L): layoutSearchNoData
      flag 1 (0x2L): toolbarCommunitySubpage
      flag 2 (0x4L): null
    flag mapping end*/
}
