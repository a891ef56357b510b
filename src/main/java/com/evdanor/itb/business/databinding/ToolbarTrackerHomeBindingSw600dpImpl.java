/*
 * Generated data-binding class for a toolbar layout that declares no variables or expressions. A
 * static table gives each view id its slot in a nine-entry bindings array. The constructor takes
 * the Toolbar from slot 0, binds the included layout found in slot 2, clears tags and marks the
 * binding dirty. Later passes only clear the dirty flag.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;

public class ToolbarTrackerHomeBindingSw600dpImpl extends ToolbarTrackerHomeBinding  {

    /**
     * Each view id maps to its index in the bindings array. Slots 0 and 1, used below, are not
     * listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_upgrade_pro, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_selected_date, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.iv_voice, 6);
        sViewsWithIds.put(R.id.iv_voice_lock, 7);
        sViewsWithIds.put(R.id.iv_barcode, 8);
    }

    public ToolbarTrackerHomeBindingSw600dpImpl(View root, DataBindingComponent bindingComponent) {
        // Nine slots cover indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ToolbarTrackerHomeBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, null, (Toolbar) bindings[0]);
        // bind the included upgrade-pro layout, if present
        if (bindings[2] != null) {
            ViewUpgradeProBinding.bind((View) bindings[2]);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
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
        // There are no variables to store, so this returns true for any id.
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
            // With nothing to evaluate, a pass just resets the flags, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
