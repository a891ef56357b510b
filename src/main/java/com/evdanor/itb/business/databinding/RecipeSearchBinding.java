/*
 * Abstract binding base that holds the search include's binding and the root LinearLayout, both
 * supplied by a concrete subclass.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RecipeSearchBinding extends ViewDataBinding {

    @NonNull
    public final SearchRecipeBinding searchRecipe;
    @NonNull
    public final LinearLayout container;

    public RecipeSearchBinding(@Nullable Object _bindingComponent, @NonNull View _root
        , SearchRecipeBinding searchRecipe
        , LinearLayout container
    ) {
        // The 1 reserves one observed local field, which the subclass uses as id 0 for the search
        // include.
        super(_bindingComponent, _root, 1);
        this.searchRecipe = searchRecipe;
        this.container = container;
    }

}
