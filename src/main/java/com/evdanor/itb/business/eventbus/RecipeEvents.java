package com.evdanor.itb.business.eventbus;

import com.evdanor.itb.common.db.entities.SpoonacularRecipe;

/** Recipe events on the app's EventBus. */
public final class RecipeEvents {
    private RecipeEvents() {
    }

    /** A hub recipe changed (its favourite, its rating): lists that show it redraw it. */
    public static class UpdateEvent {
        public final SpoonacularRecipe recipe;

        public UpdateEvent(SpoonacularRecipe recipe) {
            this.recipe = recipe;
        }
    }

    /** A recipe's favourite flag changed: the screens that show it set theirs. */
    public static class FavoriteEvent {
        public final String recipeId;
        public final boolean isFavorite;

        public FavoriteEvent(String recipeId, boolean isFavorite) {
            this.recipeId = recipeId;
            this.isFavorite = isFavorite;
        }
    }
}
