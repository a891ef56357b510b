/*
 * Abstract binding that exposes a pinned section's collapse icon and its RecyclerView as public
 * final fields, filled by subclasses through the constructor.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PinnedWrapperBinding extends ViewDataBinding {

    public PinnedWrapperBinding(DataBindingComponent _bindingComponent, View _root,
        ImageView ivCollapse, RecyclerView recyclerView) {
        // The local field count of 0 means this binding watches no observable fields.
        super((Object) _bindingComponent, _root, 0);
        this.ivCollapse = ivCollapse;
        this.recyclerView = recyclerView;
    }
    public final ImageView ivCollapse;
    public final RecyclerView recyclerView;
}
