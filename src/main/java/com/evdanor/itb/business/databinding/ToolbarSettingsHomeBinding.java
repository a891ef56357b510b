/*
 * Abstract data binding holding the settings-home toolbar and its upgrade image view as final
 * fields, set once in the constructor.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarSettingsHomeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivUpgradePro;
    @NonNull
    public final Toolbar toolbar;

    public ToolbarSettingsHomeBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivUpgradePro, Toolbar toolbar) {
        // The 0 means ViewDataBinding observes no local fields for this layout.
        super((Object) _bindingComponent, _root, 0);
        this.ivUpgradePro = ivUpgradePro;
        this.toolbar = toolbar;
    }

}
