/*
 * Binds the loading placeholder. The constructor takes the skeleton group ready-made. With no
 * variables or watched fields, the single dirty bit only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import io.rmiri.skeleton.SkeletonViewGroup;

public class MealPlanLoadingBindingImpl extends MealPlanLoadingBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two skeleton title ids map to slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdanor.itb.business.R.id.sv_loading_title1, 1);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.sv_loading_title2, 2);
    }

    /**
     * No view mapping or root tagging happens here; the caller provides the views.
     */
    public MealPlanLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            SkeletonViewGroup loadingGroup) {
        super(bindingComponent, root, loadingGroup);
    }

    /**
     * Sets flag 0x1, so hasPendingBindings returns true until the next executeBindings.
     */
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
     * Any variable id is reported as set and ignored.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
