package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class MealPlanCreatorsViewBinding extends ViewDataBinding {

    @NonNull
    public final RecipeErrorLoadingBinding layoutError;
    @NonNull
    public final ToolbarSettingsSubpageBinding toolbarLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvCreators;

    public MealPlanCreatorsViewBinding(DataBindingComponent _bindingComponent, View _root,
        RecipeErrorLoadingBinding layoutError, ToolbarSettingsSubpageBinding toolbarLayout,
        SwipeRefreshLayout refreshLayout, LinearLayout rootLayout, RecyclerView rvCreators) {
        super((Object) _bindingComponent, _root, 2);
        this.layoutError = layoutError;
        this.toolbarLayout = toolbarLayout;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.rvCreators = rvCreators;
        // The included bindings are this binding's children before its first full pass.
        setContainedBinding(layoutError);
        setContainedBinding(toolbarLayout);
    }
}
