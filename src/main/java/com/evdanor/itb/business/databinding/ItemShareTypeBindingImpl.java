/*
 * Concrete share-type binding that takes its three views ready-made and tracks pending work with a
 * single long of dirty flags. It holds no variables, so every method only sets, clears or reads
 * those flags.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;
import com.google.android.material.card.MaterialCardView;

public class ItemShareTypeBindingImpl extends ItemShareTypeBinding {

    /**
     * Slot 1 is the type icon and slot 2 the type label; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_type, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
    }

    public ItemShareTypeBindingImpl(DataBindingComponent bindingComponent, View root, ImageView icon,
            MaterialCardView card, TextView label) {
        super(bindingComponent, root, icon, card, label);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so running the bindings only marks the state clean.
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
        // Returns true for any id, although no value is stored.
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
