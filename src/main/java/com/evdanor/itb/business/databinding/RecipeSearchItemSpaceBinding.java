/*
 * Base binding for a spacer row. It registers zero observed local fields and exposes the single
 * View it is given as spaceView.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecipeSearchItemSpaceBinding extends ViewDataBinding {
    @NonNull
    public final View spaceView;

    public RecipeSearchItemSpaceBinding(DataBindingComponent _bindingComponent, View _root, View spaceView) {
        super((Object) _bindingComponent, _root, 0);
        this.spaceView = spaceView;
    }
}
