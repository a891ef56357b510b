/*
 * Abstract data binding that exposes the layout's toolbar as a field and leaves dirty tracking to
 * a subclass.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarRecipeBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    public ToolbarRecipeBinding(DataBindingComponent _bindingComponent, View _root, Toolbar toolbar) {
        // The 0 registers no observable local fields with ViewDataBinding.
        super((Object) _bindingComponent, _root, 0);
        this.toolbar = toolbar;
    }

}
