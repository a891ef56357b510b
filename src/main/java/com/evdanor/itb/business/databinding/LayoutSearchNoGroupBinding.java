/*
 * Abstract data-binding base for the empty-search layout that holds one text view. It passes 0
 * observed fields to the superclass, so no observables are tracked.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSearchNoGroupBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSearchNoGroup;

    public LayoutSearchNoGroupBinding(DataBindingComponent bindingComponent, View root,
        TextView tvSearchNoGroup) {
        super((Object) bindingComponent, root, 0);
        this.tvSearchNoGroup = tvSearchNoGroup;
    }
}
