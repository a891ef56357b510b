/*
 * Wraps an empty-data layout whose root and container are passed in by the caller; the parent
 * class looks up the button. After that, one dirty flag is shared by invalidateAll,
 * hasPendingBindings and executeBindings under a lock on this instance.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;

public class RecipeNoDataBindingImpl extends RecipeNoDataBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the button id to slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_create, 1);
    }

    /**
     * The constructor neither maps views through the table nor calls invalidateAll, so mDirtyFlags
     * starts at 0 and no pass is pending.
     */
    public RecipeNoDataBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout layout) {
        super(bindingComponent, root, layout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the only flag this binding uses.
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
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing.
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
            // The pass resets the flag and writes nothing to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
