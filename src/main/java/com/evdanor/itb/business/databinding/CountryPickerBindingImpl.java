/*
 * Wraps CountryPickerBinding with a dirty flag that starts at 0 because the field has no
 * initializer. Construction only forwards the RecyclerView. Pending work appears only after
 * invalidateAll sets 0x1, and executeBindings returns the flag to 0.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CountryPickerBindingImpl extends CountryPickerBinding  {

    /**
     * Does not call invalidateAll, so a new instance reports no pending bindings.
     */
    public CountryPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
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

    /**
     * Ignores the value and returns true for any variable id.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag, since there are no bindings to run.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
