/*
 * Data-binds a layout with no variables and no handled field changes, tracking only whether a
 * rebind is pending. invalidateAll sets the flag and schedules executeBindings through
 * requestRebind, hasPendingBindings reports it, and executeBindings clears it without touching any
 * view.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

public class ToolbarProgressSubpageBindingImpl extends ToolbarProgressSubpageBinding  {

    /**
     * Zero means nothing is pending, and 0x1 is the only bit this class ever sets.
     */
    public long mDirtyFlags;

    public ToolbarProgressSubpageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Toolbar toolbar) {
        super(bindingComponent, root, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll writes under makes the zero visible
            // to hasPendingBindings on any thread.
            mDirtyFlags = 0;
        }
    }
}
