/*
 * Abstract binding for an error-loading layout. It holds the root LinearLayout it is given and
 * looks up a retry view by id inside the root view.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;

public abstract class RecipeErrorLoadingBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        // Set once when the class loads and not changed after that.
        DEFAULT_VALUE = 0;
    }

    public RecipeErrorLoadingBinding(DataBindingComponent _bindingComponent, View _root,
        LinearLayout root) {
        super((Object) _bindingComponent, _root, 0);
        this.root = root;
        // Searches _root and its children; the field is null if the layout has no view with that
        // id.
        this.retryView = _root.findViewById(R.id.retry_view);
    }
    public final LinearLayout root;
    /** The button that asks again. */
    public final View retryView;
}
