/*
 * Base data binding for a load-more footer with a progress bar and two text views, one for the
 * no-more-items state and one for errors.
 */
package com.evdanor.itb.common.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutLoadMoreNoDataBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final TextView tvError;
    public final TextView tvNoMore;

    public LayoutLoadMoreNoDataBinding( DataBindingComponent dataBindingComponent,  View rootView,  ProgressBar progressBar,  TextView textView,  TextView textView2) {
        // Passing zero tells ViewDataBinding there are no observed local fields.
        super((Object) dataBindingComponent, rootView, 0);
        this.progressBar = progressBar;
        // Order matters: the first TextView argument becomes tvNoMore and the second becomes
        // tvError.
        this.tvNoMore = textView;
        this.tvError = textView2;
    }
}
