/*
 * Wide-screen variant of the landing binding, with the same base class and constructor arguments
 * and its own id table. Its dirty-flag handling also matches: invalidateAll sets bit 0 and
 * executeBindings clears it.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;

public class LandingBindingSw600dpImpl extends LandingBinding {

    /**
     * Unlike the phone table, this one has no status-bar include, adds the bottom layout at slot 6
     * and moves get-started to slot 7, so its slots run from 2 to 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.landing_login, 2);
        sViewsWithIds.put(R.id.iv_logo, 3);
        sViewsWithIds.put(R.id.guide_pagers, 4);
        sViewsWithIds.put(R.id.view_points, 5);
        sViewsWithIds.put(R.id.landing_bottom_layout, 6);
        sViewsWithIds.put(R.id.get_started, 7);
    }

    public LandingBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, View statusBarView,
            MaterialButton button, ViewPager pager, TextView loginText, LinearLayout layout) {
        super(bindingComponent, root, statusBarView, button, pager, loginText, layout);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so a
        // reset made on another thread is seen whole.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every local field id returns false, as no observed fields exist for this layout.
        switch (localFieldId) {
        default: 
            return false;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
