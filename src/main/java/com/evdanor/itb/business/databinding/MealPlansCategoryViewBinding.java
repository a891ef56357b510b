package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class MealPlansCategoryViewBinding extends ViewDataBinding {

    @NonNull
    public final RecipeErrorLoadingBinding errorLoading;
    @NonNull
    public final ToolbarSettingsSubpageBinding toolbar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView rvMealPlans;

    public MealPlansCategoryViewBinding(DataBindingComponent _bindingComponent, View _root,
        RecipeErrorLoadingBinding errorLoading, ToolbarSettingsSubpageBinding toolbar,
        SwipeRefreshLayout refreshLayout, LinearLayout container, RecyclerView rvMealPlans) {
        super((Object) _bindingComponent, _root, 2);
        this.errorLoading = errorLoading;
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
        this.container = container;
        this.rvMealPlans = rvMealPlans;
        // The included bindings are this binding's children before its first full pass.
        setContainedBinding(errorLoading);
        setContainedBinding(toolbar);
    }
}
