/*
 * Implements RecipeSearchItemRecipeBinding with no bound variables. A single dirty word, guarded
 * by the instance lock, records whether invalidateAll has run since the last executeBindings.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

public class RecipeSearchItemRecipeBindingImpl extends RecipeSearchItemRecipeBinding {

    /**
     * Maps the logo and name ids to slots 1 and 2, the same two ids the base class looks up.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdanor.itb.business.R.id.iv_logo, 1);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_name, 2);
    }

    public RecipeSearchItemRecipeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, MaterialCardView cardView) {
        super(bindingComponent, root, cardView);
    }
    /**
     * Rebinding sets no view properties; it just zeroes the dirty word.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /**
     * Returns true for every id and keeps no value.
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
     * Always returns false, so field callbacks never trigger a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long dirtyFlags;
}
