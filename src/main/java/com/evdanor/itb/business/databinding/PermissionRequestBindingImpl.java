/*
 * Holds six views of a layout (two title texts, an icon, a description and two buttons) and binds
 * no data variables. The constructor only passes the views to the parent class. A single dirty
 * flag then drives the rebind cycle: invalidateAll raises it, hasPendingBindings reports it and
 * executeBindings lowers it again.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;

public class PermissionRequestBindingImpl extends PermissionRequestBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view id to a slot index, here 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_small_title, 1);
        sViewsWithIds.put(R.id.tv_big_title, 2);
        sViewsWithIds.put(R.id.iv_permission_icon, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.btn_allow_access, 5);
        sViewsWithIds.put(R.id.btn_maybe_later, 6);
    }

    /**
     * Receives views that were already found; it neither calls invalidateAll nor tags the root, so
     * mDirtyFlags stays 0 and nothing is pending until invalidateAll runs.
     */
    public PermissionRequestBindingImpl(DataBindingComponent bindingComponent, View root, MaterialButton btnAllowAccess,
            MaterialButton btnMaybeLater, ImageView ivPermissionIcon, TextView tvBigTitle, TextView tvDesc,
            TextView tvSmallTitle) {
        super(bindingComponent, root, btnAllowAccess, btnMaybeLater, ivPermissionIcon, tvBigTitle, tvDesc, tvSmallTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 1 is the only flag this binding ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so the
            // answer matches the latest completed write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
