/*
 * Applies the Boolean values a flow emits to the recipe detail toolbar. Mode 0 swaps the favorite
 * icon on the first menu item, and any other mode hides or shows the first two items.
 */
package com.quabetro.search.recipedetail;

import com.quabetro.search.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class RecipeDetailFlowCollector implements FlowCollector {
    /**
     * Selects the branch in emit: 0 for the favorite icon, and any other value for item
     * visibility.
     */
    public final int type;
    public final RecipeDetailFragment fragment;
    public final CoroutineScope scope;

    public RecipeDetailFlowCollector(CoroutineScope coroutineScope, RecipeDetailFragment recipeDetailFragment, int i) {
        this.type = i;
        this.fragment = recipeDetailFragment;
        this.scope = coroutineScope;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0:
                // True sets ic_favorite_set on menu item 0 and false sets ic_favorite_unset. A
                // value that is not a Boolean throws ClassCastException.
                int iconRes = ((Boolean) obj).booleanValue() ? R.drawable.ic_favorite_set : R.drawable.ic_favorite_unset;
                this.fragment.getBinding().toolbar.getMenu().getItem(0).setIcon(iconRes);
                return Unit.INSTANCE;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // Visibility is the inverse of the value: true hides items 0 and 1, and false
                // shows both.
                this.fragment.getBinding().toolbar.getMenu().getItem(0).setVisible(!booleanValue);
                this.fragment.getBinding().toolbar.getMenu().getItem(1).setVisible(!booleanValue);
                return Unit.INSTANCE;
        }
    }
}
