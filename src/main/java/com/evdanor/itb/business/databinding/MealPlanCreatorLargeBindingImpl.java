/*
 * Binding for a large creator entry that receives its views ready-made through the constructor and
 * forwards them unchanged to the parent. Unlike the slot-based bindings, it neither maps ids nor
 * tags the root. Its dirty word starts at 0, so hasPendingBindings reports false until
 * invalidateAll sets a bit.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;
import com.google.android.material.textview.MaterialTextView;

public class MealPlanCreatorLargeBindingImpl extends MealPlanCreatorLargeBinding {

    /**
     * Maps the avatar, user name and followers ids to slots 1, 2 and 3 in a lookup table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_avatar, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_followers, 3);
    }

    /**
     * The argument order matches the parent's constructor exactly, so nothing is reordered.
     */
    public MealPlanCreatorLargeBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imgAvatar,
            ConstraintLayout rootLayout, MaterialTextView tvFollowers, MaterialTextView tvUserName) {
        super(bindingComponent, root, imgAvatar, rootLayout, tvFollowers, tvUserName);
    }

    /**
     * Sets the single dirty bit and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * False until invalidateAll has run, because the dirty word starts at 0.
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
     * Accepts any variable id without keeping the value.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the dirty word and writes no views.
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
