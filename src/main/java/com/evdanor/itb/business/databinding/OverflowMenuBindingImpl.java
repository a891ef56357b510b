/*
 * Binds the overflow menu layout: it maps the root and five buttons into six slots, passes four
 * buttons to the parent, clears the root's tag and invalidates. No variables or observed fields
 * exist, so invalidateAll sets the single bit 0x1 and executeBindings only clears it.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OverflowMenuBindingImpl extends OverflowMenuBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdanor.itb.business.R.id.bt_edit_mealplan, 1);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.bt_stop_using_mealplan, 2);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.bt_duplicate_mealplan, 3);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.btn_delete, 4);
        // Buttons occupy slots 1 to 5 by resource id, and slot 0 is the root LinearLayout.
        sViewsWithIds.put(com.evdanor.itb.business.R.id.btn_cancel, 5);
    }

    public OverflowMenuBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // No include table is given because the menu has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private OverflowMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes edit, stop-using, cancel and delete in that order, so the slots go in
        // as 1, 2, 5, 4.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // the duplicate button is only type-checked here, it is not kept
        com.google.android.material.button.MaterialButton duplicateButton = (com.google.android.material.button.MaterialButton) bindings[3];
        setRootTag(root);
        // Leaves the flags at 0x1, so hasPendingBindings is true straight after construction.
        invalidateAll();
    }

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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for every id and keeps nothing.
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases in the switch, every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the invalidation bit; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
