/*
 * Connects the progress home layout to its abstract binding. It maps one toolbar include and four
 * ID-mapped views into a seven-slot array, then casts each slot into the parent's fields. The
 * toolbar is linked as a contained binding, and its whole-object changes set dirty bit 0x1.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on
 * to the toolbar, so the toolbar rebinds whenever this binding does. The status bar in slot 1 is
 * bound only when present.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanor.itb.common.databinding.IncludeElevatedStatusBarBinding;

import com.evdanor.itb.business.BR;

public class ProgressHomeBindingImpl extends ProgressHomeBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Seven slots: 0 is the root, 1 the status bar, 2 the toolbar include on the root, and 3 to 6
    // the date range, weight, food and activity views.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_progress_home"},
        new int[] {2},
        new int[] {com.evdanor.itb.business.R.layout.toolbar_progress_home});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.evdanor.itb.business.R.id.date_range_layout, 3);
    sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_weight, 4);
    sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_food, 5);
    sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_activity, 6);
  }

  @Nullable
  private final IncludeElevatedStatusBarBinding includedStatusBar;

  public ProgressHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ProgressHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 is the local field count: one slot, which the toolbar include uses as local field 0.
    super(bindingComponent, root, 1
        , (com.evdanor.itb.business.ui.progress.DateRangeLayout) bindings[3]
        , (com.evdanor.itb.business.databinding.ToolbarProgressHomeBinding) bindings[2]
        , (com.evdanor.itb.business.ui.progress.ProgressActivityLayout) bindings[6]
        , (com.evdanor.itb.business.ui.progress.ProgressFoodLayout) bindings[5]
        , (com.evdanor.itb.business.ui.progress.ProgressWeightLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        );
    setContainedBinding(this.toolbarBinding);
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
        // Bit 0x2 marks this binding itself. The toolbar is invalidated separately and reaches bit
        // 0x1 only through onChangeToolbarBinding.
        mDirtyFlags = 0x2L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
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
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarBinding((com.evdanor.itb.business.databinding.ToolbarProgressHomeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarBinding(ToolbarProgressHomeBinding ToolbarBinding, int fieldId) {
    // Only a BR._all change from the toolbar sets bit 0x1; other field ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared before the toolbar runs, so a change raised during that run is kept
      // for the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
  flag mapping end*/
}
