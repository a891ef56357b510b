/*
 * Base binding for a section header. The constructor registers zero observed local fields with
 * ViewDataBinding and keeps the TextView it is given as titleView.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SectionHeaderItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    public SectionHeaderItemBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView) {
        super((Object) _bindingComponent, _root, 0);
        this.titleView = titleView;
    }
}
