/*
 * Base data binding for a load-previous row that holds a progress bar, a load-more text and a
 * divider view.
 */
package com.evdanor.itb.common.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract  class LayoutLoadPreviousBinding extends ViewDataBinding {
    public final  ProgressBar progressBar;
    public final  TextView tvLoadMore;
    public final  View viewDivider;

    public LayoutLoadPreviousBinding(
             DataBindingComponent dataBindingComponent,
             View rootView,
             ProgressBar progressBar,
             TextView textView,
             View view) {
        // Passing zero tells ViewDataBinding there are no observed local fields.
        super((Object) dataBindingComponent, rootView, 0);
        this.progressBar = progressBar;
        // The constructor assigns its TextView to tvLoadMore and its last View to viewDivider, so
        // argument order matters.
        this.tvLoadMore = textView;
        this.viewDivider = view;
    }

}
