/*
 * Concrete binding for the food progress header whose only state is a dirty flag, set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings; no method writes to a
 * view.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;

public class HeaderProgressFoodBindingImpl extends HeaderProgressFoodBinding {

    // Maps view ids to their index in the bound views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_date_label, 1);
        sViewsWithIds.put(R.id.tv_points_label, 2);
    }

    /**
     * Starts at 0 because it has no initializer; access is synchronized on this.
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

    public HeaderProgressFoodBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView tvDateLabel, TextView tvPointsLabel) {
        super(bindingComponent, root, tvDateLabel, tvPointsLabel);
    }
}
