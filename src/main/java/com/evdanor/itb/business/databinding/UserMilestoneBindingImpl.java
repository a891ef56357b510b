/*
 * Builds the milestone binding from an inflated root. mapBindings fills three slots (root,
 * milestone image, percent image), the private constructor hands the two images to the base class
 * and ties the binding to the root, and a first rebind is scheduled. No variables are bound, so
 * executeBindings only clears the flag.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;

public class UserMilestoneBindingImpl extends UserMilestoneBinding  {

    /**
     * Slot 1 is the milestone image and slot 2 the percent image; slot 0 is left for the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_milestone, 1);
        sViewsWithIds.put(R.id.iv_percent, 2);
    }

    /**
     * Holds -1 only between field initialization and the invalidateAll call at the end of
     * construction.
     */
    public long mDirtyFlags = -1L;

    public UserMilestoneBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 3 is the slot count: one root plus the two id'd images.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private UserMilestoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots 1 and 2 go to the base constructor in the same order as its ivMilestone and
        // ivPercent parameters.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding once the layout tag on slot 0 has been cleared.
        setRootTag(root);
        // Ensures hasPendingBindings is true and a rebind is scheduled as soon as construction
        // ends.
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
        synchronized(this) {
            // Returns the binding to its clean state so hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
