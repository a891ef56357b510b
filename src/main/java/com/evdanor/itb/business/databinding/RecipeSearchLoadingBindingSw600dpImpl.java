/*
 * Implements RecipeSearchLoadingBinding with the same behaviour as RecipeSearchLoadingBindingImpl.
 * It has no variables and no observed fields, and its only state is one dirty word guarded by the
 * instance lock.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rmiri.skeleton.SkeletonViewGroup;

public class RecipeSearchLoadingBindingSw600dpImpl extends RecipeSearchLoadingBinding {

    public RecipeSearchLoadingBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, SkeletonViewGroup loadingView) {
        super(bindingComponent, root, loadingView);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /**
     * Any id is reported as set, and the value is dropped.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Reads the dirty word under the lock that invalidateAll and executeBindings also take, so a
     * flag set on another thread is seen here.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Declines every field change by returning false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long dirtyFlags;
}
