/*
 * Builds the meal plan card binding from an inflated root view. mapBindings walks the view tree
 * into an eight-slot array using the id table, and the private constructor casts those slots to
 * the typed fields. The root is then tagged and invalidated. The dirty flags start with every bit
 * set, so the binding reports pending work from construction until the first executeBindings
 * clears them.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

public class MealPlanItemBindingImpl extends MealPlanItemBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 7, and slot 0 is the root layout, whose tag is cleared after
        // mapping. iv_comments takes slot 6 but is not passed to any superclass field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdanor.itb.business.R.id.card_root, 1);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.img_plan_photo, 2);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_title, 3);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_subtitle, 4);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_people_using_mealplan, 5);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.iv_comments, 6);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_comments_mealplan, 7);
    }

    public MealPlanItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 8 is the slot count (the root plus seven ids), and null means the layout has no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private MealPlanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 7 is the comments
        // text, 5 the people text, 4 the subtitle and 3 the title.
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the data binding library can look it up from
        // that view later.
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules the first binding pass.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears all flags; there are no view expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
