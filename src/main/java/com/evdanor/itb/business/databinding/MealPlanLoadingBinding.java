/*
 * Abstract binding for the meal plan loading placeholder, holding only the skeleton view group
 * that the implementation passes in.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rmiri.skeleton.SkeletonViewGroup;

public abstract class MealPlanLoadingBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final SkeletonViewGroup loadingGroup;
    public MealPlanLoadingBinding(DataBindingComponent _bindingComponent, View _root,
        SkeletonViewGroup loadingGroup) {
        // No observable fields are watched, so no observer slots are reserved.
        super((Object) _bindingComponent, _root, 0);
        this.loadingGroup = loadingGroup;
    }
}
