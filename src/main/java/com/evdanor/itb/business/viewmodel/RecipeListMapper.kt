package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.Recipe
import kotlinx.coroutines.flow.FlowCollector
import searchmodel.RecipeItem

class RecipeListMapper(private val upstream: FlowCollector<@JvmSuppressWildcards SearchResult>) :
    FlowCollector<@JvmSuppressWildcards List<Recipe>> {

    /**
     * Every emitted list maps to one SearchResult; an empty list yields empty recipes.
     */
    override suspend fun emit(value: List<Recipe>) {
        upstream.emit(
            SearchResult(recipes = value.map { recipe -> RecipeItem(recipe) })
        )
    }
}
