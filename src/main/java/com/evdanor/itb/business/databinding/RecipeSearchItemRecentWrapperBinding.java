/*
 * Base binding for a block holding two RecyclerViews. The constructor only forwards its arguments,
 * so both list fields stay null until code outside assigns them.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecipeSearchItemRecentWrapperBinding extends ViewDataBinding {
    /** The recent recipes' row and the recent plain searches' list. */
    public androidx.recyclerview.widget.RecyclerView rvRecentRecipes;
    public androidx.recyclerview.widget.RecyclerView rvRecentSearches;

    public RecipeSearchItemRecentWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
