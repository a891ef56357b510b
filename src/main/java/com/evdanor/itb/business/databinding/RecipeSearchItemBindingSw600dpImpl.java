/*
 * Implements RecipeSearchItemBinding for a layout with no bound variables. It keeps one dirty word
 * that invalidateAll sets and executeBindings clears. After an invalidateAll call,
 * hasPendingBindings reports true until the next executeBindings.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecipeSearchItemBindingSw600dpImpl extends RecipeSearchItemBinding {

    /**
     * Maps the logo, name, description and points view ids to slots 1 through 4. The table is
     * filled once, when the class loads.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdanor.itb.business.R.id.iv_logo, 1);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_name, 2);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_desc, 3);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_points, 4);
    }

    public RecipeSearchItemBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, RelativeLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }
    /**
     * Clears the dirty word under the lock and binds nothing else.
     */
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
     * Sets the dirty bit before requestRebind, so hasPendingBindings already reports true while
     * the rebind is waiting.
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
    /**
     * Returns false for any field, so no field change marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long dirtyFlags;
}
