/*
 * Abstract binding for the meal plan upgrade screen, exposing only its close button.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MealPlanUpgradeBinding extends ViewDataBinding {
    public final Button closeButton;
    public MealPlanUpgradeBinding(DataBindingComponent _bindingComponent, View _root,
        Button closeButton) {
        // No local fields are observed.
        super((Object) _bindingComponent, _root, 0);
        this.closeButton = closeButton;
    }
}
