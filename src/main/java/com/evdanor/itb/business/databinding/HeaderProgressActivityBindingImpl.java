/*
 * Concrete binding for the activity progress header whose only state is a dirty flag.
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports whether it is set, and
 * executeBindings clears it without writing to any view.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;

public class HeaderProgressActivityBindingImpl extends HeaderProgressActivityBinding {

    // Maps view ids to their index in the bound views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_date_label, 1);
        sViewsWithIds.put(R.id.tv_avg_points, 2);
        sViewsWithIds.put(R.id.tv_avg_steps, 3);
    }

    /**
     * Has no initializer, so it starts at 0 and a new instance reports no pending bindings until
     * invalidateAll runs. Every read and write locks on this.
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

    public HeaderProgressActivityBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView tvAvgPoints, TextView tvAvgSteps) {
        super(bindingComponent, root, tvAvgPoints, tvAvgSteps);
    }
}
