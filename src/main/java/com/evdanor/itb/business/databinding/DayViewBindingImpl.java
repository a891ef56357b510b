/*
 * Adds a dirty flag to DayViewBinding for views that are handed in directly. The flag starts at 0
 * and the constructor does not invalidate, so nothing is pending until invalidateAll sets 0x1.
 * executeBindings only resets it. No variables or observed fields exist.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.evdanor.itb.business.R;
import com.google.android.material.textview.MaterialTextView;

public class DayViewBindingImpl extends DayViewBinding  {

    /**
     * Assigns the background and day text ids to slots 1 and 2. Slot 0 belongs to the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.tv_text_day, 2);
    }

    /**
     * Only forwards the views. The root is not tagged and the flag stays 0.
     */
    public DayViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, View background, MaterialTextView textDay) {
        super(bindingComponent, root, background, textDay);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only while the flag is non-zero, for example 0x1 after invalidateAll.
     */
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
     * Discards the value and returns true for any variable id.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
}
