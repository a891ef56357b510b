/*
 * Binding for the pro plan layout; its parent keeps a select button, a divider, an included
 * product-buttons binding and the original-price text view. Nothing is bound from variables:
 * invalidateAll sets the single bit 0x1 and requests a rebind, and executeBindings just clears it.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public class OnboardingUpgradeProLayoutBindingImpl extends OnboardingUpgradeProLayoutBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id entries start at slot 2 and run to 17, covering the product buttons, price and
        // feature views and the pro select button.
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_product_btns, 2);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.iv_badge_pro, 3);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_price, 4);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_current_price, 5);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_origin_price, 6);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_desc, 7);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.divider, 8);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_feature_tracking1, 9);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_feature_tracking2, 10);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_feature_recipes, 11);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_feature_foods, 12);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_feature_foods, 13);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_feature_plan, 14);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_feature_fitbit, 15);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_feature_fitbit, 16);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.btn_select_pro, 17);
    }

    /**
     * Views and the product-buttons binding arrive ready-made, nothing is mapped here, and
     * invalidateAll is not called. So mDirtyFlags stays at its default 0 and no pending bindings
     * are reported until invalidateAll runs.
     */
    public OnboardingUpgradeProLayoutBindingImpl(DataBindingComponent bindingComponent, View root, MaterialButton selectButton, View divider, LayoutUpgradeSelectBtnsBinding productButtons, TextView originPriceView) {
        super(bindingComponent, root, selectButton, divider, productButtons, originPriceView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass that later calls executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending state comes from this binding's flags alone: 0x1 after invalidateAll, 0
            // after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
            // Any variable id is reported as set, and the value is dropped.
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
