/*
 * Data-binding implementation for the no-data layout with no variables. Its constructor only
 * forwards views to the base class, and the binding cycle reduces to one dirty flag: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;

public class LayoutNoDataBindingImpl extends LayoutNoDataBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only tv_no_data is listed, with slot 1; the root frame has no entry in this map.
        sViewsWithIds.put(R.id.tv_no_data, 1);
    }

    public LayoutNoDataBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout rootLayout,
        TextView tvNoData) {
        super(bindingComponent, root, rootLayout, tvNoData);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the whole layout stale; no other bit is ever set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is due; reading under the same lock as the writes keeps this in
            // step with them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id and value, null included, is reported as set although nothing is stored.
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
            // With no expressions to evaluate, the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
