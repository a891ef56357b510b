/*
 * Passes a plan image and a badge card to its parent, and tracks rebind state in a single
 * dirty-flag word. invalidateAll sets the word and asks the binding framework for a rebind.
 * executeBindings later clears it, and hasPendingBindings reads it in between. Every read and
 * write of the word is synchronized on the binding itself.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;

public class LossPlanBadgeViewImpl extends LossPlanBadgeView {

    /**
     * Maps the plan image id to slot 1 of a lookup table. This constructor receives its views
     * directly rather than through a slot lookup.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_plan_image, 1);
    }

    public LossPlanBadgeViewImpl(DataBindingComponent bindingComponent, View root, ImageView planImage, CardView badgeCard) {
        super(bindingComponent, root, planImage, badgeCard);
    }

    /**
     * Sets the one flag bit and then schedules a rebind, which later runs executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work only while the dirty word is nonzero.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so field changes never mark this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty word; no view receives a value here.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
