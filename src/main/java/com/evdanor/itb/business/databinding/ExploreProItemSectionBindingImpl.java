/*
 * Concrete section binding that forwards the list and title views to its parent. With no
 * expressions to evaluate, its methods only keep a dirty flag that invalidateAll raises and
 * executeBindings clears.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;

public class ExploreProItemSectionBindingImpl extends ExploreProItemSectionBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The title takes slot 1 and the list slot 2, regardless of the constructor's parameter
        // order, which puts rvData first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_section_name, 1);
        sViewsWithIds.put(R.id.rv_data, 2);
    }

    public ExploreProItemSectionBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView rvData, TextView tvSectionName) {
        super(bindingComponent, root, rvData, tvSectionName);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is checked under the lock so that a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for every id even though nothing is stored.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags;
}
