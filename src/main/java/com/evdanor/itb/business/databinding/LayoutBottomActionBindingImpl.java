/*
 * Phone bottom-action binding that receives its button and card already found and keeps only a
 * long of dirty flags. The flags begin at 0. invalidateAll sets bit 0 and asks for a rebind, and
 * executeBindings clears the flags without writing to either view.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class LayoutBottomActionBindingImpl extends LayoutBottomActionBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The secondary action takes slot 1 and the main action slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.btn_secondary_action, 1);
        sViewsWithIds.put(R.id.btn_action, 2);
    }

    public LayoutBottomActionBindingImpl(DataBindingComponent bindingComponent, View root, MaterialButton button,
            MaterialCardView card) {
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
        // Schedules executeBindings rather than running it here, so hasPendingBindings stays true
        // until that run.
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
