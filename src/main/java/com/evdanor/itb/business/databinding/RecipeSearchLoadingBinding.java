/*
 * Base binding for a loading view. The constructor passes zero observed local fields to
 * ViewDataBinding and keeps the SkeletonViewGroup it receives as loadingView.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rmiri.skeleton.SkeletonViewGroup;

public abstract class RecipeSearchLoadingBinding extends ViewDataBinding {
    @NonNull
    public final SkeletonViewGroup loadingView;

    public RecipeSearchLoadingBinding(DataBindingComponent _bindingComponent, View _root, SkeletonViewGroup loadingView) {
        super((Object) _bindingComponent, _root, 0);
        this.loadingView = loadingView;
    }
}
