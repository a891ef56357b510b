package com.selrovan.compose.widgets.foodrecipes

import androidx.compose.foundation.lazy.LazyListScope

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

    /** The card's tag row: each tag as a label, in the order given. */
    val content: LazyListScope.() -> Unit
        get() = { items(tags.size) { LazyTextItem(tags)(this, it) } }
}
