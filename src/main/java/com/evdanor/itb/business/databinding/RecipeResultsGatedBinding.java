package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The hub's "see all" screen: its three included layouts (the error, the empty state and the
 * toolbar) and the views its Impl hands in.
 */
public abstract class RecipeResultsGatedBinding extends ViewDataBinding {
    public final RecipeErrorLoadingBinding vError;
    public final RecipeNoDataBinding vNoData;
    public final ToolbarRecipeBinding vToolbar;
    public final FrameLayout layoutLoadingContainer;
    public final FrameLayout layoutContent;
    public final SwipeRefreshLayout layoutRefresh;
    public final LinearLayout layoutRoot;
    public final RecyclerView rvRecipes;

    public RecipeResultsGatedBinding(DataBindingComponent _bindingComponent, View _root,
        RecipeErrorLoadingBinding vError, RecipeNoDataBinding vNoData, ToolbarRecipeBinding vToolbar,
        FrameLayout layoutLoadingContainer, FrameLayout layoutContent, SwipeRefreshLayout layoutRefresh,
        LinearLayout layoutRoot, RecyclerView rvRecipes) {
        super((Object) _bindingComponent, _root, 3);
        this.vError = vError;
        this.vNoData = vNoData;
        this.vToolbar = vToolbar;
        this.layoutLoadingContainer = layoutLoadingContainer;
        this.layoutContent = layoutContent;
        this.layoutRefresh = layoutRefresh;
        this.layoutRoot = layoutRoot;
        this.rvRecipes = rvRecipes;
    }
}
