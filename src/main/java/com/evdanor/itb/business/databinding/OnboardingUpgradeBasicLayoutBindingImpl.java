/*
 * Binding for the basic plan layout; it keeps a select button and a divider through its parent and
 * binds nothing dynamically. Its flag word carries one invalidation bit, 0x1, which invalidateAll
 * sets and executeBindings clears.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public class OnboardingUpgradeBasicLayoutBindingImpl extends OnboardingUpgradeBasicLayoutBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids of the basic plan views, mapped to slots 1 to 13.
        sViewsWithIds.put(com.evdanor.itb.business.R.id.iv_badge_basic, 1);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_current_price, 2);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_desc, 3);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.divider, 4);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_feature_tracking1, 5);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_feature_tracking2, 6);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_feature_recipes, 7);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_feature_foods, 8);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_feature_foods, 9);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_feature_plan, 10);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_feature_fitbit, 11);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_feature_fitbit, 12);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.btn_select, 13);
    }

    /**
     * The constructor receives its views directly instead of mapping them and does not invalidate.
     * So mDirtyFlags keeps its default 0, and hasPendingBindings returns false until invalidateAll
     * runs.
     */
    public OnboardingUpgradeBasicLayoutBindingImpl(DataBindingComponent bindingComponent, View root, MaterialButton selectButton, View divider) {
        super(bindingComponent, root, selectButton, divider);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x1 before asking for a rebind.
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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
            // Reports true for any variable id without storing the value.
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only resets the flags, since there are no expressions to evaluate.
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
