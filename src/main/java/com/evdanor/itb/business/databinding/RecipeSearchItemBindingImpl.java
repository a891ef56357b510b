/*
 * Wraps a search result item layout passed in as a RelativeLayout, with an id table for its logo,
 * name, description and points views. After construction, invalidateAll raises a single dirty
 * flag, hasPendingBindings reports it and executeBindings clears it, each under a lock on this
 * instance.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;

public class RecipeSearchItemBindingImpl extends RecipeSearchItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the four view ids to slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.tv_points, 4);
    }

    /**
     * Passes the root and layout to the parent class. It does not call invalidateAll, so the flag
     * stays 0 until invalidateAll is called.
     */
    public RecipeSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout layout) {
        super(bindingComponent, root, layout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 1 is the only value set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // For example, after invalidateAll this returns true, and after executeBindings it
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only lowers the flag; no view is changed by the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
