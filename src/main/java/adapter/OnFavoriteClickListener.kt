package adapter

import com.evdanor.itb.common.db.entities.SpoonacularRecipe

/** Told a list row's recipe and its new favourite state when its heart is tapped. */
fun interface OnFavoriteClickListener {
    fun onFavoriteClick(recipe: SpoonacularRecipe?, isFavorite: Boolean)
}
