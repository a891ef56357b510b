/*
 * Holds the display data for one list entry; isRecipe decides which row layout draws it.
 */
package com.selrovan.compose.widgets.foodrecipes

data class IngredientItem(
    val name: String,
    val points: String?,
    val pointsUnit: String,
    val servings: String,
    val logoURL: String?,
    val isRecipe: Boolean,
) {
    companion object
}
