/*
 * Wide-screen bottom-action binding with the same id slots and flag handling as the phone one. The
 * button and card arrive already found, and only a long of dirty flags changes after construction.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class LayoutBottomActionBindingSw600dpImpl extends LayoutBottomActionBinding {

    /**
     * Both action buttons keep the same slots as on phones, 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_secondary_action, 1);
        sViewsWithIds.put(R.id.btn_action, 2);
    }

    public LayoutBottomActionBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
            MaterialButton button, MaterialCardView card) {
        super(bindingComponent, root, button, card);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole rebind, since no variable or expression feeds any view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports success for every variable id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, each id reaches the default and returns false.
        switch (localFieldId) {
        default: 
            return false;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
