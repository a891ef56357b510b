package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a FrameLayout root and the nested binding of the included meal plan item.
 */
public final class ItemVerticalMealPlanBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final MealPlanItemBinding mealPlanItem;

    public ItemVerticalMealPlanBinding(FrameLayout rootView,
                                        MealPlanItemBinding mealPlanItem) {
        this.rootView = rootView;
        this.mealPlanItem = mealPlanItem;
    }

    @Override
    public final View getRoot() {
        // Returns the FrameLayout given at construction, which is never reassigned because the
        // field is final.
        return rootView;
    }
}
