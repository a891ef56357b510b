/*
 * Connects the progress-activity layout to its abstract binding. The static tables tell
 * mapBindings which IDs fill slots 4 to 7 and that the root holds the toolbar and header includes
 * in slots 2 and 3. The constructor casts those slots into the parent's fields and links both
 * includes to this binding. Dirty bits then record whole-object changes in either include.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on
 * to the toolbar and the header, which keeps the three bindings in step.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanor.itb.common.databinding.IncludeElevatedStatusBarBinding;

import com.evdanor.itb.business.BR;

public class ProgressActivityBindingImpl extends ProgressActivityBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Eight slots: 0 is the root LinearLayout, 1 the status bar, 2 and 3 the includes declared on
    // the root (index 0), and 4 to 7 the views found by ID.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_progress_subpage", "header_progress_activity"},
        new int[] {2, 3},
        new int[] {com.evdanor.itb.business.R.layout.toolbar_progress_subpage,
            com.evdanor.itb.business.R.layout.header_progress_activity});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.evdanor.itb.business.R.id.date_range_layout, 4);
    sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_activity, 5);
    sViewsWithIds.put(com.evdanor.itb.business.R.id.rv_data, 6);
    sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_no_data, 7);
  }

  @Nullable
  private final IncludeElevatedStatusBarBinding includedStatusBar;

  public ProgressActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ProgressActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (com.evdanor.itb.business.ui.progress.DateRangeLayout) bindings[4]
        , (com.evdanor.itb.business.databinding.ToolbarProgressSubpageBinding) bindings[2]
        , (com.evdanor.itb.business.databinding.HeaderProgressActivityBinding) bindings[3]
        , (com.evdanor.itb.business.ui.progress.ProgressActivityLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    // Links each include to this binding as its container, so the include can report changes back
    // here.
    setContainedBinding(this.toolbarBinding);
    setContainedBinding(this.headerBinding);
    Object temp_statusBar = bindings[1];
    // The status bar is optional: when slot 1 is null, the field stays null.
    this.includedStatusBar = temp_statusBar != null ? IncludeElevatedStatusBarBinding.bind((View) temp_statusBar) : null;
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 2 (0x4) marks this binding's own state. The includes are invalidated separately so
        // that all three rebind in the same pass.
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
    // Pending work in either include counts as pending here, because this binding's
    // executeBindings is what runs them.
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
    // localFieldId 0 is the header and 1 is the toolbar; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeHeaderBinding((com.evdanor.itb.business.databinding.HeaderProgressActivityBinding) object, fieldId);
      case 1 :
        return onChangeToolbarBinding((com.evdanor.itb.business.databinding.ToolbarProgressSubpageBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderBinding(HeaderProgressActivityBinding HeaderBinding, int fieldId) {
    // Only a whole-object change (BR._all) sets the header bit 0x1. A change to a single header
    // field returns false and leaves the flags alone.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarBinding(ToolbarProgressSubpageBinding ToolbarBinding, int fieldId) {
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
      // Flags are cleared under the lock before the includes run, so a change that arrives during
      // their run sets a bit again and is not lost.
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
