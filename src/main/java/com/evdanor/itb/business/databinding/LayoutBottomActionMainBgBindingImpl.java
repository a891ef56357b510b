/*
 * Bottom-action binding with a main background, whose id table has one entry: the main action
 * button at slot 1. It stores the views it is given and keeps only dirty-flag state. invalidateAll
 * sets bit 0 and requests a rebind, and executeBindings resets the flags to 0.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class LayoutBottomActionMainBgBindingImpl extends LayoutBottomActionMainBgBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_action, 1);
    }

    public LayoutBottomActionMainBgBindingImpl(DataBindingComponent bindingComponent, View root,
            MaterialButton button, MaterialCardView card) {
        super(bindingComponent, root, button, card);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
            // Before any invalidateAll the flags are 0, so this reports false; afterwards it
            // reports true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default: 
            return false;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
