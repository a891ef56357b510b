package com.selrovan.compose.widgets.foodrecipes

data class RecipeHeaderItem(
    val name: String,
    val description: String?,
    val time: String?,
    val serves: String,
    val difficulty: Int?,
    val points: String,
    val pointsUnit: Int,
    val tags: List<String>,
    val rating: Double?,
    val photoURL: String?,
) {
    /**
     * The empty companion lets extension functions be called on RecipeHeaderItem itself.
     */
    companion object
}
