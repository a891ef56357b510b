/*
 * Concrete binding for the skeleton loading layout; with no bound expressions, its work is limited
 * to a dirty-flag word that invalidateAll sets, hasPendingBindings checks and executeBindings
 * resets.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import io.rmiri.skeleton.SkeletonViewGroup;

public class SuggestedGroupsLoadingBindingImpl extends SuggestedGroupsLoadingBinding  {
    /**
     * Defaults to 0, so nothing is pending until invalidateAll runs; the constructor does not call
     * it.
     */
    public long mDirtyFlags;
    public SuggestedGroupsLoadingBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @NonNull SkeletonViewGroup skeletonViewGroup) {
        super(bindingComponent, root, skeletonViewGroup);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
