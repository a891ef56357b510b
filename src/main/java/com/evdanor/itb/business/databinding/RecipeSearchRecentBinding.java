/*
 * Abstract binding base with one RecyclerView field and, as the 0 passed to the base constructor
 * sets, no observed local fields.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecipeSearchRecentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public RecipeSearchRecentBinding(@Nullable Object _bindingComponent, @NonNull View _root
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

}
