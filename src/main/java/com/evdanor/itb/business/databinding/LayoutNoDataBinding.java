/*
 * Abstract data-binding base for the no-data layout that stores its root frame and message text.
 * It passes 0 as the observed-field count to the superclass, so subclasses track no observables.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNoDataBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView tvNoData;

    public LayoutNoDataBinding(DataBindingComponent bindingComponent, View root,
        FrameLayout rootLayout, TextView tvNoData) {
        super((Object) bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.tvNoData = tvNoData;
    }
}
