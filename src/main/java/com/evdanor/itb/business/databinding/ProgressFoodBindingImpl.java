/*
 * Connects the food progress layout to its abstract binding. The static tables place the toolbar
 * and header includes in slots 2 and 3, and the ID-mapped views in slots 4 to 11. The constructor
 * casts each slot into the parent's fields, links both includes to this binding and binds the
 * optional status bar. Whole-object changes in the header or toolbar set bits 0x1 or 0x2. Refresh
 * and lifecycle calls are passed on to both includes, so they rebind whenever this binding does.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanor.itb.common.databinding.IncludeElevatedStatusBarBinding;

import com.evdanor.itb.business.BR;

public class ProgressFoodBindingImpl extends ProgressFoodBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Twelve slots: 0 is the root LinearLayout, 1 the status bar, 2 and 3 the toolbar and header
    // includes on the root, and 4 to 11 the views found by ID.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_progress_subpage", "header_progress_food"},
        new int[] {2, 3},
        new int[] {com.evdanor.itb.business.R.layout.toolbar_progress_subpage,
            com.evdanor.itb.business.R.layout.header_progress_food});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.evdanor.itb.business.R.id.date_range_layout, 4);
    sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_food, 5);
    sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_data, 6);
    sViewsWithIds.put(com.evdanor.itb.business.R.id.rv_data, 7);
    sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_blurred, 8);
    sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_blurred_inside, 9);
    sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_upgrade, 10);
    sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_no_data, 11);
  }

  @Nullable
  private final IncludeElevatedStatusBarBinding includedStatusBar;

  public ProgressFoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ProgressFoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: tvNoData takes slot 11 and
    // tvUpgrade takes slot 10, so changing either number in sViewsWithIds swaps these two
    // TextViews.
    super(bindingComponent, root, 2
        , (com.evdanor.itb.business.ui.progress.DateRangeLayout) bindings[4]
        , (com.evdanor.itb.business.databinding.ToolbarProgressSubpageBinding) bindings[2]
        , (com.evdanor.itb.business.databinding.HeaderProgressFoodBinding) bindings[3]
        , (android.widget.ScrollView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[6]
        , (com.evdanor.itb.business.ui.progress.ProgressFoodLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        );
    setContainedBinding(this.toolbarBinding);
    setContainedBinding(this.headerBinding);
    Object temp_statusBar = bindings[1];
    // When slot 1 is null, no status bar binding is created and the field stays null.
    this.includedStatusBar = temp_statusBar != null ? IncludeElevatedStatusBarBinding.bind((View) temp_statusBar) : null;
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 marks this binding itself. Both includes are invalidated as well, so a single
        // requestRebind refreshes all three.
        mDirtyFlags = 0x4L;
    }
    toolbarBinding.invalidateAll();
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Either include having pending work makes this binding report pending too, since
    // executeBindings drives them.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    if (headerBinding.hasPendingBindings()) {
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
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case 0 is the header and case 1 is the toolbar; other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeHeaderBinding((com.evdanor.itb.business.databinding.HeaderProgressFoodBinding) object, fieldId);
      case 1 :
        return onChangeToolbarBinding((com.evdanor.itb.business.databinding.ToolbarProgressSubpageBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderBinding(HeaderProgressFoodBinding HeaderBinding, int fieldId) {
    // Only BR._all from the header sets bit 0x1; a change to a single field is reported as not
    // handled.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarBinding(ToolbarProgressSubpageBinding ToolbarBinding, int fieldId) {
    // Same rule for the toolbar, which uses bit 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags before the includes execute means any change raised while they run is
      // recorded for the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(headerBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): toolbar
      flag 2 (0x4L): null
  flag mapping end*/
}
