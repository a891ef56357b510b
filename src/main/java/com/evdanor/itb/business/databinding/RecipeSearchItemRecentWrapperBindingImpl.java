/*
 * Implements RecipeSearchItemRecentWrapperBinding with no bound variables. One dirty word is its
 * only record of whether a rebind is pending.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecipeSearchItemRecentWrapperBindingImpl extends RecipeSearchItemRecentWrapperBinding {

    /**
     * Maps the title, recipes list and text list ids to slots 1 to 3.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_title, 1);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.rv_recipes, 2);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.rv_text, 3);
    }

    /**
     * Unlike the sibling bindings, this takes the component as a plain Object and takes the local
     * field count from the caller. Both are passed on unchanged.
     */
    public RecipeSearchItemRecentWrapperBindingImpl(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Writing 1 under the lock before requestRebind keeps hasPendingBindings true until
     * executeBindings sets the word back to 0.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
