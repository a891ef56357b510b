/*
 * Binds the large-screen onboarding upgrade layout. The public constructor has mapBindings walk
 * the inflated tree into a 16-slot array keyed by the IDs in sViewsWithIds. The private
 * constructor passes slots 15, 6 and 4 to the parent as the select button, divider and
 * original-price text, and keeps slot 0 as the root FrameLayout. With no variables or observables,
 * invalidateAll only schedules a rebind and executeBindings only clears the dirty flags.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OnboardingUpgradeProLayoutBindingSw600dpImpl extends OnboardingUpgradeProLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values 1 to 15 are slot indexes into the array that mapBindings fills. Slot 0 is the
        // root, which is why the array length passed to mapBindings is 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdanor.itb.business.R.id.iv_badge_pro, 1);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_price, 2);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_current_price, 3);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_origin_price, 4);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_desc, 5);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.divider, 6);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_feature_tracking1, 7);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_feature_tracking2, 8);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_feature_recipes, 9);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_feature_foods, 10);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_feature_foods, 11);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_feature_plan, 12);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_feature_fitbit, 13);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_feature_fitbit, 14);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.btn_select_pro, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public OnboardingUpgradeProLayoutBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OnboardingUpgradeProLayoutBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.view.View) bindings[6]
            , null
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag, used while mapping, is cleared before setRootTag stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so setting it alone marks the binding dirty until
                // executeBindings resets the flags to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
