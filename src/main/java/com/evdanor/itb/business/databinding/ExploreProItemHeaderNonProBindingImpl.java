/*
 * Binding for the non-pro header item, with no views or variables. Its dirty flag starts at 0, so
 * hasPendingBindings reports false until invalidateAll sets the flag to 1 and asks for a rebind.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

public class ExploreProItemHeaderNonProBindingImpl extends ExploreProItemHeaderNonProBinding {

    public ExploreProItemHeaderNonProBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // requestRebind is called after the lock is released, and the executeBindings it
                // schedules resets the flag to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags;
}
