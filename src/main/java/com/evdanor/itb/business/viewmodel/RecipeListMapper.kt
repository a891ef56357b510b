package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.Recipe
import kotlinx.coroutines.flow.FlowCollector
import items.RecipeItem

class RecipeListMapper(private val upstream: FlowCollector<@JvmSuppressWildcards SearchResult2>) :
    FlowCollector<@JvmSuppressWildcards List<Recipe>> {

    /**
     * Every emitted list maps to one SearchResult2; an empty list yields empty recipes.
     */
    override suspend fun emit(value: List<Recipe>) {
        upstream.emit(
            SearchResult2(recipes = value.map { recipe -> RecipeItem(recipe) })
        )
    }
}
