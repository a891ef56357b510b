/*
 * Landing-screen binding that hands a status-bar view, a button, a pager, login text and a layout
 * to the base class, and keeps only dirty-flag state itself. The flags start at 0. invalidateAll
 * sets them to 1 and requests a rebind, and executeBindings returns them to 0 without touching any
 * view.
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

public class LandingBindingImpl extends LandingBinding {

    /**
     * Six tagged ids take slots 1 to 6, from the status-bar include to the get-started button;
     * slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_status_bar, 1);
        sViewsWithIds.put(R.id.landing_login, 2);
        sViewsWithIds.put(R.id.iv_logo, 3);
        sViewsWithIds.put(R.id.guide_pagers, 4);
        sViewsWithIds.put(R.id.view_points, 5);
        sViewsWithIds.put(R.id.get_started, 6);
    }

    public LandingBindingImpl(DataBindingComponent bindingComponent, View root, View statusBarView,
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
        synchronized(this) {
            // Any set bit, here only ever bit 0, counts as pending.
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
        // No observed field exists, so every local field id falls to the default and reports no
        // change.
        switch (localFieldId) {
        default: 
            return false;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
