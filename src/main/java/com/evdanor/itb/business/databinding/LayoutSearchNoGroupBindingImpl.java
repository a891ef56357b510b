/*
 * Binding implementation for the empty-search layout whose cycle is a single dirty flag.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it in between.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LayoutSearchNoGroupBindingImpl extends LayoutSearchNoGroupBinding  {

    public LayoutSearchNoGroupBindingImpl(DataBindingComponent bindingComponent, View root,
        TextView tvSearchNoGroup) {
        super(bindingComponent, root, tvSearchNoGroup);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it marks the single text view stale.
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
        // Reports success for any id and value without storing them.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
