/*
 * Base binding for a recipe card. It keeps the MaterialCardView passed in. During construction it
 * finds the recipe image and name under the root by id.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class RecipeSearchItemRecipeBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;

    public RecipeSearchItemRecipeBinding(DataBindingComponent _bindingComponent, View _root, MaterialCardView cardView) {
        super((Object) _bindingComponent, _root, 0);
        this.cardView = cardView;
        // Both lookups yield null if the layout has no such id. cardView comes from the caller
        // instead.
        this.ivLogo = _root.findViewById(com.evdanor.itb.business.R.id.iv_logo);
        this.tvName = _root.findViewById(com.evdanor.itb.business.R.id.tv_name);
    }

    /** The recipe's picture and name. */
    public final android.widget.ImageView ivLogo;
    public final android.widget.TextView tvName;
}
