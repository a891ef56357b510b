/*
 * Concrete binding for a layout with two id-tagged views and one included toolbar_settings_subpage
 * layout, held in toolbarSettingsSubpage. The constructor registers that include as contained, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then on the include. mDirtyFlags uses 0x1 for a whole change of the include and 0x2
 * for invalidateAll, and is only accessed under synchronized(this).
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.R;

public class WeightLossCardBindingImpl extends WeightLossCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots, 0 to 5: the view group in slot 1 contains the include, bound into slot 3, and
        // rv_card and progress_bar take 4 and 5; slots 0 and 2 get no entry here.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[]{"toolbar_settings_subpage"},
            new int[]{3},
            new int[]{R.layout.toolbar_settings_subpage});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_card, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    public WeightLossCardBindingImpl(DataBindingComponent bindingComponent, View root,
            ToolbarSettingsSubpageBinding toolbarSettingsSubpage, ProgressBar progressBar, RecyclerView rvCard) {
        super(bindingComponent, root, toolbarSettingsSubpage, progressBar, rvCard);
        // The mapper set this from outside; the base's setter is protected.
        setContainedBinding(this.toolbarSettingsSubpage);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any 0x1 with 0x2; nonzero either way, so work stays pending.
                mDirtyFlags = 0x2L;
        }
        // Invalidated before requestRebind so the include also reports pending bindings when the
        // pass runs.
        toolbarSettingsSubpage.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSettingsSubpage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSettingsSubpage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the one slot the base reserved; the object must be a
                // ToolbarSettingsSubpageBinding for the cast to succeed.
                return onChangeToolbarSettingsSubpage((ToolbarSettingsSubpageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarSettingsSubpage(ToolbarSettingsSubpageBinding ToolbarSettingsSubpage, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared before the include executes, so a change it reports during the pass sets 0x1
            // again and is kept.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(toolbarSettingsSubpage);
    }
    // dirty flag
    public long mDirtyFlags;
}
