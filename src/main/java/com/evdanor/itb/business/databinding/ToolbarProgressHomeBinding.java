/*
 * Abstract binding for a home toolbar holding the Toolbar and an upgrade ImageView; ivUpgradePro
 * is marked nullable, so callers must check it before use, while toolbar is declared non-null.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarProgressHomeBinding extends ViewDataBinding {
    @Nullable
    public final ImageView ivUpgradePro;
    @NonNull
    public final Toolbar toolbar;

    public ToolbarProgressHomeBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView ivUpgradePro
        , Toolbar toolbar
    ) {
        // No observable local fields are registered.
        super((Object) _bindingComponent, _root, 0);
        this.ivUpgradePro = ivUpgradePro;
        this.toolbar = toolbar;
    }

    public static final int DEFAULT_ID = 0;

}
