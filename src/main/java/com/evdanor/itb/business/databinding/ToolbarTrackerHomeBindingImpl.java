/*
 * Binds the tracker home toolbar layout, passing a frame layout and a toolbar to the base class
 * and tracking one dirty bit. sViewsWithIds gives the slot of each id'd view in the collected
 * views array. invalidateAll sets the bit and schedules executeBindings, and executeBindings
 * clears it without updating views.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;

public class ToolbarTrackerHomeBindingImpl extends ToolbarTrackerHomeBinding  {

    /**
     * Slots 3 through 11 are assigned in order from iv_upgrade_pro to iv_ai_lock, and slots 0 to 2
     * are not assigned here. For example, iv_voice lands at slot 8 and its lock image at slot 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_upgrade_pro, 3);
        sViewsWithIds.put(R.id.view_ai, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_selected_date, 6);
        sViewsWithIds.put(R.id.iv_arrow, 7);
        sViewsWithIds.put(R.id.iv_voice, 8);
        sViewsWithIds.put(R.id.iv_voice_lock, 9);
        sViewsWithIds.put(R.id.iv_barcode, 10);
        sViewsWithIds.put(R.id.iv_ai_lock, 11);
    }

    public long mDirtyFlags;

    /**
     * Only the frame layout and the toolbar are handed to the base class; the other id'd views
     * appear only in the slot table.
     */
    public ToolbarTrackerHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull FrameLayout frameLayout, @NonNull Toolbar toolbar) {
        super(bindingComponent, root, frameLayout, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the value outright rather than OR-ing is fine because 0x1 is the only
                // bit in use.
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
        // Resets the pending state so hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
