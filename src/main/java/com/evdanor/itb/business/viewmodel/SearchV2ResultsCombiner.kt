/*
 * Builds a search result whose mine list holds the model's combined foods and recipes, followed by
 * one label item for the section's label resource.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import searchmodel.LabelItem
import searchmodel.SearchTab

internal class SearchV2ResultsCombiner(
    @JvmField val searchSection: SearchTab,
    @JvmField val model: SearchV2ViewModel
) {
    suspend operator fun invoke(
        foods: List<Food>,
        recipes: List<Recipe>
    ): SearchResult = SearchResult(
        mine = model.combineFoodsAndRecipes(foods, recipes) +
                listOf(LabelItem(searchSection.labelResource))
    )
}
