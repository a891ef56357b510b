package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding that holds the root LinearLayout. It passes 0 local fields to super, so it observes
 * nothing for changes.
 */
public abstract class RecipeSearchItemPlainTextBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public RecipeSearchItemPlainTextBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout rootLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
}
