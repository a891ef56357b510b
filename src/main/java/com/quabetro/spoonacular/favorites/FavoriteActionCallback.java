/*
 * Wraps a one-argument callback and a recipe item into a no-argument function. When invoked, it
 * passes the callback the item's recipe if kind is 0, or the whole item for any other kind, and
 * returns Unit.
 */
package com.quabetro.spoonacular.favorites;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import recipemodel.RecipeUiModel;

public final class FavoriteActionCallback implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final RecipeUiModel item;

    public FavoriteActionCallback(Function1 callback, RecipeUiModel item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {

        // The kind is fixed at construction. Kinds 1 and anything else, such as 5, take the same
        // path and pass the item itself.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.item.getRecipe());
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
