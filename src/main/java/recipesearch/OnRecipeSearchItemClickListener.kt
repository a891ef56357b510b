package recipesearch

import com.evdanor.itb.common.db.entities.SearchHistory

/** A tap on a recent search (a recipe opened or a plain search) in the recipe search's recent list. */
interface OnRecipeSearchItemClickListener {
    fun onHistoryClick(history: SearchHistory)
}
