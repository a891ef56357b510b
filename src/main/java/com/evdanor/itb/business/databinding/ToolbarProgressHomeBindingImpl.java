/*
 * Concrete home-toolbar binding that takes its two views from the caller. It keeps a one-entry id
 * table giving R.id.iv_upgrade_pro slot 1 and tracks a single dirty flag, 0x1, with no view
 * updates in executeBindings.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evdanor.itb.business.R;

public class ToolbarProgressHomeBindingImpl extends ToolbarProgressHomeBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_upgrade_pro, 1);
    }

    /**
     * The default of 0 means no pending bindings until invalidateAll stores 0x1; executeBindings
     * sets it back to 0.
     */
    public long mDirtyFlags;
    /**
     * ivUpgradePro carries no non-null annotation here, matching the nullable field in the parent.
     */
    public ToolbarProgressHomeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, ImageView ivUpgradePro, Toolbar toolbar) {
        super(bindingComponent, root, ivUpgradePro, toolbar);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every notification since no fields are observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
