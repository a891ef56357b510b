package com.evdanor.itb.common.db.entities

/**
 * Where a recipe ingredient comes from. Stored and sent as the ordinal, so the order must not
 * change.
 */
enum class IngredientSource {
    INTERNAL,
    CUSTOM,
    RECIPE,
    CUSTOM_RECIPE,
    SPOONACULAR,
    SPOONACULAR_RECIPE,
}
