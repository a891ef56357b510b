/*
 * Binds the meal plan snapshot layout from views handed to the constructor. No variables exist, so
 * setVariable accepts any id and onFieldChange ignores every change. mDirtyFlags holds one bit:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

public class MealPlanSnapshotBindingImpl extends MealPlanSnapshotBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the eight view ids to slots 1 to 8 in this order: header image, name, people count,
        // first divider, comments, second divider, avatar, user name.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdanor.itb.business.R.id.img_mealplan_header, 1);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_name, 2);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_people_using_mealplan, 3);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.divider_1, 4);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_comments_mealplan, 5);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.divider_2, 6);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.img_avatar, 7);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_user_name, 8);
    }

    /**
     * Passes the views straight to the superclass in the same order.
     */
    public MealPlanSnapshotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            View dividerTop, View dividerBottom, ImageView headerImage, ImageView avatarImage,
            MaterialTextView nameText, MaterialTextView peopleText, MaterialTextView commentsText,
            MaterialTextView userNameText) {
        super(bindingComponent, root, dividerTop, dividerBottom, headerImage, avatarImage, nameText, peopleText,
                commentsText, userNameText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True only between an invalidateAll and the next executeBindings.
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

    /**
     * Returns false for every change, so no observed change triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to apply to views; clearing the flag is the whole pass.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
