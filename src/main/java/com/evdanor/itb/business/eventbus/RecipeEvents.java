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
}
