/*
 * Abstract binding for a subpage toolbar that stores the non-null Toolbar and offers a static bind
 * helper for existing views.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarProgressSubpageBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    public ToolbarProgressSubpageBinding(DataBindingComponent _bindingComponent, View _root
        , Toolbar toolbar
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.toolbar = toolbar;
    }

    public static final int DEFAULT_ID = 0;

    public static ToolbarProgressSubpageBinding bind(View view) {
        // Delegates to DataBindingUtil, which looks up or creates the binding for the view; the
        // result type is inferred from this method's return type.
        return DataBindingUtil.bind(view);
    }

}
