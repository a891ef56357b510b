/*
 * Concrete binding for the group list layout, which nests two included bindings and a status bar.
 * Static tables tell mapBindings how to fill a nine-slot array: 0 root, 1 content frame, 2 status
 * bar, 3 toolbar include, 4 empty-state include, 5 to 8 the id-bearing views. After the
 * constructor casts slots into fields, invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass their work on to both children. onFieldChange turns a child's change
 * into a dirty bit here.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdanor.itb.business.BR;
import com.evdanor.itb.business.R;
import com.evdanor.itb.common.databinding.IncludeStatusBarBinding;
import com.evdanor.itb.widget.IndexBar;

public class ShareCommunityGroupsBindingImpl extends ShareCommunityGroupsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The first argument of setIncludes names the containing slot. The toolbar include sits under
    // the root (slot 0) and takes slot 3, and the empty-state include sits under the content frame
    // (slot 1) and takes slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_community_search"},
        new int[] {3},
        new int[] {R.layout.toolbar_community_search});
    sIncludes.setIncludes(1, 
        new String[] {"layout_search_no_group"},
        new int[] {4},
        new int[] {R.layout.layout_search_no_group});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_refresh, 5);
    sViewsWithIds.put(R.id.rv_groups, 6);
    sViewsWithIds.put(R.id.index_bar, 7);
    sViewsWithIds.put(R.id.tv_index_key, 8);
  }

  @NonNull
  private final LinearLayout rootLayout;

  @Nullable
  private final IncludeStatusBarBinding includeStatusBar;

  @NonNull
  private final FrameLayout contentFrame;

  /**
   * Bits follow the mapping at the end of the class; -1 marks everything pending until the
   * constructor's invalidateAll narrows it to 0x4, the own-invalidation bit.
   */
  private long dirtyFlags = -1;

  public ShareCommunityGroupsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ShareCommunityGroupsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields, ids 0 and 1, stand for the included bindings that onFieldChange routes on.
    super(bindingComponent, root, 2
        , (LayoutSearchNoGroupBinding) bindings[4]
        , (ToolbarCommunitySearchBinding) bindings[3]
        , (IndexBar) bindings[7]
        , (SwipeRefreshLayout) bindings[5]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[8]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentFrame = (FrameLayout) bindings[1];
    this.contentFrame.setTag(null);
    // Both included bindings are attached as children before invalidateAll below touches them.
    setContainedBinding(this.layoutSearchNoGroup);
    setContainedBinding(this.toolbarCommunitySearch);
    // The status bar is bound only if slot 2 was found; otherwise the field stays null, hence
    // @Nullable.
    this.includeStatusBar = (bindings[2] != null) ? IncludeStatusBarBinding.bind((View) bindings[2]) : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    // Invalidates both children too, so one request here marks the whole nested tree for refresh.
    toolbarCommunitySearch.invalidateAll();
    layoutSearchNoGroup.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either child counts as pending here, checked only after this binding's own
    // flags are clear.
    if (toolbarCommunitySearch.hasPendingBindings()) {
        return true;
    }
    if (layoutSearchNoGroup.hasPendingBindings()) {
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
    toolbarCommunitySearch.setLifecycleOwner(lifecycleOwner);
    layoutSearchNoGroup.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the empty-state child and 1 the toolbar; any other id returns false.
    switch (localFieldId) {
        case 0 :
            return onLayoutSearchNoGroupChanged((LayoutSearchNoGroupBinding) object, fieldId);
        case 1 :
            return onToolbarCommunitySearchChanged((ToolbarCommunitySearchBinding) object, fieldId);
    }
    return false;
  }
  private boolean onLayoutSearchNoGroupChanged(LayoutSearchNoGroupBinding LayoutSearchNoGroup, int fieldId) {
    // Only a whole-object change (BR._all) sets the bit. For example, with dirtyFlags at 0 this
    // yields 0x1 and returns true, while a specific field id leaves the flags alone and returns
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onToolbarCommunitySearchChanged(ToolbarCommunitySearchBinding ToolbarCommunitySearch, int fieldId) {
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
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Flags are cleared under the lock first, then the toolbar and after it the empty-state child
    // run their pending bindings.
    executeBindingsOn(toolbarCommunitySearch);
    executeBindingsOn(layoutSearchNoGroup);
  }
  /* flag mapping
      flag 0 (0x1L): layoutSearchNoGroup
      flag 1 (0x2L): toolbarCommunitySearch
      flag 2 (0x4L): null
    flag mapping end*/
}
