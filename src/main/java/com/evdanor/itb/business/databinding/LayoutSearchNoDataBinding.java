package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_search_no_data, the empty-list message that ShareCommunityMilestonesBinding
 * includes: its root is the message, tvNoData.
 */
public abstract class LayoutSearchNoDataBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvNoData;

    public LayoutSearchNoDataBinding(DataBindingComponent bindingComponent, View root) {
        super((Object) bindingComponent, root, 0);
        this.tvNoData = (TextView) root;
    }
}
