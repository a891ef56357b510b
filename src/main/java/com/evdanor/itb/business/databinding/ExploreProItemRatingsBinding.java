/*
 * Abstract binding with no view fields that passes its arguments straight to ViewDataBinding.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ExploreProItemRatingsBinding extends ViewDataBinding {

    public ExploreProItemRatingsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
