/*
 * Abstract binding for an empty-data layout. It holds the root LinearLayout it is given and finds
 * an action button by id under the root view.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;

public abstract class RecipeNoDataBinding extends ViewDataBinding {

    public RecipeNoDataBinding(DataBindingComponent _bindingComponent, View _root,
        LinearLayout root) {
        super((Object) _bindingComponent, _root, 0);
        this.root = root;
        // Searches _root and its children; the field is null when no view with that id exists.
        this.actionButton = _root.findViewById(R.id.btn_create);
    }
    public final LinearLayout root;
    /** The empty view's button. */
    public final View actionButton;
}
