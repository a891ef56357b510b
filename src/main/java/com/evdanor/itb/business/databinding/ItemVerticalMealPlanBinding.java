/*
 * Holds the FrameLayout root of a vertical meal-plan item and the data binding of its first child,
 * both set once by the constructor or by inflate.
 */
package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

public final class ItemVerticalMealPlanBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final MealPlanItemBinding mealPlanItem;

    public ItemVerticalMealPlanBinding(FrameLayout rootView,
                                        MealPlanItemBinding mealPlanItem) {
        this.rootView = rootView;
        this.mealPlanItem = mealPlanItem;
    }

    /** Inflates item_vertical_meal_plan, whose one child is the included meal plan card. */
    public static ItemVerticalMealPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the root gets layout params from it; the
        // cast throws if the layout root is not a FrameLayout.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.item_vertical_meal_plan, parent, false);
        // Adds the view by hand only when asked and when a parent exists; with a null parent the
        // view stays detached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemVerticalMealPlanBinding(root, DataBindingUtil.bind(root.getChildAt(0)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
