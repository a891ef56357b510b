/*
 * Implements RemindersBinding for a screen with six switches and an included toolbar binding. The
 * public constructor has mapBindings sort the root's views into a 14-slot array. The private
 * constructor then hands the toolbar and switches to the superclass, makes the toolbar a contained
 * binding and invalidates everything. The invalidate, pending-check, rebind and lifecycle-owner
 * calls are all passed on to the toolbar as well, so the two bindings stay in step.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.databinding.IncludeElevatedStatusBarBinding;

public class RemindersBindingImpl extends RemindersBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout. Its include of toolbar_settings_subpage lands in slot
        // 2.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_settings_subpage"},
            new int[] {2},
            new int[] {R.layout.toolbar_settings_subpage});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sw_all, 3);
        sViewsWithIds.put(R.id.tv_breakfast, 4);
        sViewsWithIds.put(R.id.sw_breakfast, 5);
        sViewsWithIds.put(R.id.tv_lunch, 6);
        sViewsWithIds.put(R.id.sw_lunch, 7);
        sViewsWithIds.put(R.id.tv_dinner, 8);
        sViewsWithIds.put(R.id.sw_dinner, 9);
        sViewsWithIds.put(R.id.tv_end_of_day, 10);
        sViewsWithIds.put(R.id.sw_end_of_day, 11);
        sViewsWithIds.put(R.id.tv_weekly, 12);
        sViewsWithIds.put(R.id.sw_weekly, 13);
    }

    public RemindersBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RemindersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The switches are passed as all, breakfast, dinner, end of day, lunch and weekly, taken
        // from slots 3, 5, 9, 11, 7 and 13. Changing this order would hand the superclass the
        // wrong switches.
        super(bindingComponent, root
            , (ToolbarSettingsSubpageBinding) bindings[2]
            , (SwitchCompat) bindings[3]
            , (SwitchCompat) bindings[5]
            , (SwitchCompat) bindings[9]
            , (SwitchCompat) bindings[11]
            , (SwitchCompat) bindings[7]
            , (SwitchCompat) bindings[13]
            );
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
        // through this one.
        this.setContainedBinding(toolbar);
        // Slot 1 is optional. When present, it is bound as an elevated status bar, and the
        // returned binding is not kept.
        if (bindings[1] != null) {
            IncludeElevatedStatusBarBinding.bind((View) bindings[1]);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found from the view. The following
        // invalidateAll replaces the all-ones initial dirty word with 0x2.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after this binding's own flags are cleared, so the toolbar's pending bindings
        // execute last.
        executeBindingsOn(toolbar);
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full invalidation, apart from the toolbar's bit 0 (0x1).
                // Because this assigns rather than ORs, any pending toolbar bit is dropped.
                mDirtyFlags = 0x2l;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so both bindings follow one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarSettingsSubpageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarSettingsSubpageBinding binding, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0, so a pending 0x2 becomes 0x3. Returning true tells the base
                    // class the change counts.
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag mapping end*/
}
