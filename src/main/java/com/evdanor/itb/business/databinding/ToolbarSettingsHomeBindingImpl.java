package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;

/**
 * Binds the settings-home toolbar layout, whose only bound state is one dirty bit. invalidateAll
 * sets the bit and schedules a rebind, and executeBindings clears it. sViewsWithIds records where
 * the view with an id belongs when the layout's views are collected.
 */
public class ToolbarSettingsHomeBindingImpl extends ToolbarSettingsHomeBinding  {

    /**
     * Puts the view with id iv_upgrade_pro at index 1 of the collected views array; no other id is
     * listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_upgrade_pro, 1);
    }

    public long mDirtyFlags;

    public ToolbarSettingsHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull ImageView ivUpgradePro, @NonNull Toolbar toolbar) {
        super(bindingComponent, root, ivUpgradePro, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to mark individually.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view is updated here; resetting the flag is the whole rebind, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
