package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_search_no_data, the empty-list message that ShareCommunityMilestonesBinding
 * includes; its callers read no view of it.
 */
public abstract class LayoutSearchNoDataBinding extends ViewDataBinding {
    public LayoutSearchNoDataBinding(DataBindingComponent bindingComponent, View root) {
        super((Object) bindingComponent, root, 0);
    }
}
