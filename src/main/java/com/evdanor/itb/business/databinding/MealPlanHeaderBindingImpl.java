/*
 * Binds the meal plan header layout: it holds the header views plus one included loss-plan badge
 * binding, and keeps a bit set of pending changes in mDirtyFlags. invalidateAll,
 * onChangeLossPlanBadge and executeBindings write that set under the instance lock.
 * hasPendingBindings reads the set and then asks the badge. Invalidation, the lifecycle owner and
 * binding execution are each passed on to the badge, so the badge refreshes in the same pass as
 * the header. No variables are bound, so executeBindings only clears the flags and runs the badge.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

public class MealPlanHeaderBindingImpl extends MealPlanHeaderBinding {

    /**
     * Included layouts per parent slot: slot 0, the root, includes view_loss_plan_badge, whose
     * binding sits in slot 1 of a 16-slot table (slots 0 to 15).
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its binding slot, 2 to 15, which leaves slots 0 and 1 for the root and
     * the included badge.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"view_loss_plan_badge"},
            new int[] {1},
            new int[] {com.evdanor.itb.business.R.layout.view_loss_plan_badge});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdanor.itb.business.R.id.img_mealplan_header, 2);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.btn_back, 3);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_name, 4);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.bt_overflow_menu, 5);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_user, 6);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_people_using_mealplan, 7);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.divider_1, 8);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_comments_mealplan, 9);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.divider_2, 10);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.img_avatar, 11);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_user_name, 12);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.bt_share, 13);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_inspired_by, 14);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_description, 15);
    }

    /**
     * Receives every view and the badge binding ready-made and passes them to the superclass; no
     * view mapping, root tagging or invalidation happens here.
     */
    public MealPlanHeaderBindingImpl(DataBindingComponent bindingComponent, View root, ImageButton btnBack,
            ImageButton btOverflowMenu, AppCompatImageButton btShare, LossPlanBadgeView lossPlanBadge,
            View divider1, View divider2, ImageView imgAvatar, ImageView imgMealplanHeader,
            LinearLayout layoutUser, MaterialTextView tvCommentsMealplan, MaterialTextView tvDescription,
            MaterialTextView tvInspiredBy, MaterialTextView tvName, MaterialTextView tvPeopleUsingMealplan,
            MaterialTextView tvUserName) {
        super(bindingComponent, root, btnBack, btOverflowMenu, btShare, lossPlanBadge, divider1, divider2,
                imgAvatar, imgMealplanHeader, layoutUser, tvCommentsMealplan, tvDescription, tvInspiredBy,
                tvName, tvPeopleUsingMealplan, tvUserName);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending badge bit 0x1 is dropped and only the
                // full-refresh bit 0x2 remains.
                mDirtyFlags = 0x2L;
        }
        // The badge is invalidated as well, so its pending state is reset along with the header's;
        // requestRebind then schedules one pass that runs both.
        lossPlanBadge.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, under the lock; the badge is only asked when they are
            // clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A header with no flags still reports pending work when the badge has any: flags 0 and a
        // pending badge give true.
        if (lossPlanBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any variable id and reports it as set, without storing the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the badge on the same lifecycle owner as the header.
        lossPlanBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, holding the badge, is the only watched slot; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLossPlanBadge((com.evdanor.itb.business.databinding.LossPlanBadgeView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLossPlanBadge(com.evdanor.itb.business.databinding.LossPlanBadgeView badge, int fieldId) {
        // Only field id 0 from the badge sets bit 0x1 and returns true; other ids leave the flags
        // untouched and return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the badge runs, so a change reported during the badge's
            // pass sets a fresh bit and is kept for the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the badge's pending bindings now, inside this pass.
        executeBindingsOn(lossPlanBadge);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): lossPlanBadge
        flag 1 (0x2L): null
    flag mapping end*/
}
