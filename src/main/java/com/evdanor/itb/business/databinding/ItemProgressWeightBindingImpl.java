/*
 * Holds a progress-weight row's image and four text views, and uses one long of dirty flags to
 * track whether a rebind is pending. No variable or observed field exists, so setVariable accepts
 * any id and executeBindings only clears the flags.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;

public class ItemProgressWeightBindingImpl extends ItemProgressWeightBinding {

    /**
     * Slot indices for the five tagged views, with slot 0 left for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date_label, 1);
        sViewsWithIds.put(R.id.tv_weight, 2);
        sViewsWithIds.put(R.id.iv_milestone, 3);
        sViewsWithIds.put(R.id.tv_weight_changed, 4);
        sViewsWithIds.put(R.id.tv_weight_total, 5);
    }

    public ItemProgressWeightBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivMilestone,
            TextView tvDateLabel, TextView tvWeight, TextView tvWeightChanged, TextView tvWeightTotal) {
        // The views arrive already found, so the flags stay 0 until invalidateAll is called.
        super(bindingComponent, root, ivMilestone, tvDateLabel, tvWeight, tvWeightChanged, tvWeightTotal);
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
                // Bit 0 marks everything dirty; requestRebind then schedules executeBindings,
                // which resets the flags to 0.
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
