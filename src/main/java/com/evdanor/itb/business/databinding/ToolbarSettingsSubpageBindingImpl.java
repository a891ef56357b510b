package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

/**
 * Gives the settings subpage toolbar layout a binding with nothing to bind. invalidateAll marks
 * one dirty bit and schedules a rebind, hasPendingBindings reads the bit, and executeBindings
 * resets it.
 */
public class ToolbarSettingsSubpageBindingImpl extends ToolbarSettingsSubpageBinding  {

    /**
     * Guarded by this object's lock in every method that reads or writes it.
     */
    public long mDirtyFlags;

    public ToolbarSettingsSubpageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Toolbar toolbar) {
        super(bindingComponent, root, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released so the lock is not held while the rebind is scheduled.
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
            // Only the flag is reset, because no view in this layout takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
