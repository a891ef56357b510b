package com.evdanor.itb.business.eventbus

import com.evdanor.itb.common.db.entities.SpoonacularRecipe

/**
 * The recipe screens' event-bus payloads: a recipe's favourite flag changed, or a recipe changed.
 */
class RecipeEvents {
    class FavoriteEvent(@JvmField val recipeId: String, @JvmField val isFavorite: Boolean)

    class UpdateEvent(@JvmField val recipe: SpoonacularRecipe?)
}
