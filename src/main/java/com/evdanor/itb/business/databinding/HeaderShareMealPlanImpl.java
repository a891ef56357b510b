/*
 * Concrete binding for the shared meal plan header that adds only a dirty flag to the base's view
 * fields. invalidateAll sets the flag and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view. setVariable and onFieldChange store
 * nothing.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;
import com.google.android.material.textview.MaterialTextView;

public class HeaderShareMealPlanImpl extends HeaderShareMealPlan {

    // Maps view ids to their index in the bound views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices follow layout order, from the header image at 1 to the user name at 8, while the
        // constructor's parameters are ordered alphabetically.
        sViewsWithIds.put(R.id.img_mealplan_header, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_people_using_mealplan, 3);
        sViewsWithIds.put(R.id.divider_1, 4);
        sViewsWithIds.put(R.id.tv_comments_mealplan, 5);
        sViewsWithIds.put(R.id.divider_2, 6);
        sViewsWithIds.put(R.id.img_avatar, 7);
        sViewsWithIds.put(R.id.tv_user_name, 8);
    }

    /**
     * Has no initializer, so it starts at 0; every access is synchronized on this.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public HeaderShareMealPlanImpl(DataBindingComponent bindingComponent, View root, View divider1,
            View divider2, ImageView imgAvatar, ImageView imgMealplanHeader,
            MaterialTextView tvCommentsMealplan, MaterialTextView tvName,
            MaterialTextView tvPeopleUsingMealplan, MaterialTextView tvUserName) {
        // Types repeat across these parameters: two Views, two ImageViews and four
        // MaterialTextViews. A swapped argument therefore still compiles, so the order must match
        // the base constructor exactly.
        super(bindingComponent, root, divider1, divider2, imgAvatar, imgMealplanHeader,
                tvCommentsMealplan, tvName, tvPeopleUsingMealplan, tvUserName);
    }
}
