/*
 * Binds a LinearLayout of switches and text views that contains an included toolbar layout, and
 * tracks pending work for both. Construction walks the root into 19 slots using the include table
 * and id map. It then registers the toolbar as a contained binding, binds the status bar view if
 * found, tags the root and invalidates. The local flag uses two bits: 0x2 marks a full
 * invalidation and 0x1 marks a toolbar change. hasPendingBindings, executeBindings and
 * setLifecycleOwner each also act on the toolbar binding, so parent and child stay in step.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.databinding.IncludeStatusBarBinding;

public class DebugCenterBindingImpl extends DebugCenterBinding  {

    /**
     * Lists the toolbar_settings_subpage include inside slot 0's layout and places its binding in
     * slot 2. mapBindings then builds that child binding instead of storing a plain view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_settings_subpage"}
            , new int[] {2}
            , new int[] {R.layout.toolbar_settings_subpage});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_fitbit_api, 3);
        sViewsWithIds.put(R.id.sw_error_sync_api, 4);
        sViewsWithIds.put(R.id.tv_user_id, 5);
        sViewsWithIds.put(R.id.tv_user_email, 6);
        sViewsWithIds.put(R.id.tv_user_phone, 7);
        sViewsWithIds.put(R.id.tv_export_logs, 8);
        sViewsWithIds.put(R.id.tv_is_pro, 9);
        sViewsWithIds.put(R.id.tv_need_restore, 10);
        sViewsWithIds.put(R.id.tv_start_date, 11);
        sViewsWithIds.put(R.id.tv_expire_date, 12);
        sViewsWithIds.put(R.id.tv_sync_date, 13);
        sViewsWithIds.put(R.id.tv_sync, 14);
        sViewsWithIds.put(R.id.layout_amplitude_toast, 15);
        sViewsWithIds.put(R.id.sw_amplitude_toast, 16);
        sViewsWithIds.put(R.id.tv_app_version, 17);
        sViewsWithIds.put(R.id.tv_debug_copyright, 18);
    }

    public DebugCenterBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Creates a 19-entry array. The include table is passed so that slot 2 receives a
        // ToolbarSettingsSubpageBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DebugCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.evdanor.itb.business.databinding.ToolbarSettingsSubpageBinding) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Registers the toolbar as a child binding, so changes to it are reported through
        // onFieldChange with local field id 0.
        setContainedBinding(this.toolbar);
        // Binds slot 1 as a status bar include only if a view was found for it; a null slot is
        // skipped.
        if (bindings[1] != null) {
            IncludeStatusBarBinding.bind((android.view.View) bindings[1]);
        }
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x2, invalidates the toolbar as well, and
        // requests a rebind.
        invalidateAll();
    }

    /**
     * The parent flag is set under the lock before the child is invalidated. The rebind is
     * requested once both have been marked.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks the local flag first, then the toolbar. For example, the local flag is 0 but the
     * toolbar was just invalidated: this still returns true.
     */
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same owner to the toolbar so both bindings follow one lifecycle.
     */
    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the contained toolbar. Any other id is not tracked and returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(((com.evdanor.itb.business.databinding.ToolbarSettingsSubpageBinding) object), fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the toolbar sets bit 0x1 and reports a change. For example, flags at 0
     * become 0x1, hasPendingBindings turns true, and executeBindings later clears them back to 0.
     * Other field ids leave the flag alone.
     */
    private boolean onChangeToolbar(com.evdanor.itb.business.databinding.ToolbarSettingsSubpageBinding toolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the local flag under the lock, then runs any pending bindings of the toolbar. A
     * toolbar change is therefore applied during the parent's pass.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
