/*
 * Binds a calendar header whose id table lists nine views: the legend layout, seven legend texts
 * and a divider. The constructor receives only the divider and the legend layout and passes both
 * to the superclass. The dirty flag starts at 0: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports true only while it is nonzero.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;

public class CalendarHeaderBindingImpl extends CalendarHeaderBinding  {

    /**
     * Slots run from 1 to 9, with the legend layout first and the divider last.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.legendLayout, 1);
        sViewsWithIds.put(R.id.tv_legend1, 2);
        sViewsWithIds.put(R.id.tv_legend2, 3);
        sViewsWithIds.put(R.id.tv_legend3, 4);
        sViewsWithIds.put(R.id.tv_legend4, 5);
        sViewsWithIds.put(R.id.tv_legend5, 6);
        sViewsWithIds.put(R.id.tv_legend6, 7);
        sViewsWithIds.put(R.id.tv_legend7, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    public CalendarHeaderBindingImpl(DataBindingComponent bindingComponent, View root, View divider,
            LinearLayout legendLayout) {
        super(bindingComponent, root, divider, legendLayout);
    }

    @Override
    public final void invalidateAll() {
        // Flag access is held under this object's lock so that the write here and the read in
        // hasPendingBindings stay consistent across threads.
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
        // Ignores both arguments and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change triggers a rebind.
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
