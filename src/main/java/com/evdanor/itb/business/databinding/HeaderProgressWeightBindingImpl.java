/*
 * Concrete binding for the weight progress header that keeps a single dirty flag. invalidateAll
 * sets the flag and requests a rebind, hasPendingBindings reads it, and executeBindings clears it
 * without touching any view.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.evdanor.itb.business.R;

public class HeaderProgressWeightBindingImpl extends HeaderProgressWeightBinding {

    // Maps view ids to their index in the bound views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_date_label, 1);
        sViewsWithIds.put(R.id.tv_weight, 2);
        sViewsWithIds.put(R.id.iv_milestone, 3);
        sViewsWithIds.put(R.id.tv_weight_changed, 4);
        sViewsWithIds.put(R.id.tv_weight_total, 5);
    }

    /**
     * Starts at 0 with no initializer, so nothing is pending until invalidateAll runs; every
     * access is synchronized on this.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Unlike the other header implementations here, the constructor takes a generic Object
     * component, the root and a local field count, and forwards all three unchanged.
     */
    public HeaderProgressWeightBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
