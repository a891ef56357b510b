/*
 * Tracks rebinding for the recipe toolbar layout with a single dirty bit. invalidateAll sets it
 * and schedules a rebind, and executeBindings clears it again because no variable or expression is
 * bound.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

public class ToolbarRecipeBindingImpl extends ToolbarRecipeBinding  {

    /**
     * Only 0 (clean) or 0x1 (rebind requested) is stored here.
     */
    public long mDirtyFlags;

    public ToolbarRecipeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Toolbar toolbar) {
        super(bindingComponent, root, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it inline, so
        // hasPendingBindings stays true until then.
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
        // Always false, since the base constructor registers zero observed fields and no change
        // can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
