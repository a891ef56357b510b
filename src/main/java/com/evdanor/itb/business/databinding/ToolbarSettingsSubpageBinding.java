/*
 * Abstract data binding for the settings subpage toolbar that keeps a reference to the toolbar
 * view.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarSettingsSubpageBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    public ToolbarSettingsSubpageBinding(DataBindingComponent _bindingComponent, View _root, Toolbar toolbar) {
        // Passing 0 means no observable fields are registered for change callbacks.
        super((Object) _bindingComponent, _root, 0);
        this.toolbar = toolbar;
    }

}
