package com.evdanor.itb.common.db.entities

/**
 * Where a recipe ingredient comes from. Stored and sent as the ordinal, so the order must not
 * change: the column defaults are CUSTOM (2) for Food, CUSTOM_RECIPE (4) for Recipe and
 * SPOONACULAR_RECIPE (5) for SpoonacularRecipe.
 */
enum class IngredientSource {
    INTERNAL,
    V5,
    CUSTOM,
    RECIPE,
    CUSTOM_RECIPE,
    SPOONACULAR_RECIPE,
    SPOONACULAR,
}
