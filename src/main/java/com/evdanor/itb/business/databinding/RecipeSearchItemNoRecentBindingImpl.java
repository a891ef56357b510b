/*
 * Implements RecipeSearchItemNoRecentBinding with no variables or observed fields. Its one dirty
 * word is the only state, and the instance lock guards it.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecipeSearchItemNoRecentBindingImpl extends RecipeSearchItemNoRecentBinding {

    public RecipeSearchItemNoRecentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, LinearLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /**
     * Reports every variable id as accepted and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Sets bit 0 under the lock, then schedules a rebind through the base class.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * A new instance starts with the word at 0, so this returns false until invalidateAll runs. It
     * returns false again after executeBindings.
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
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long dirtyFlags;
}
