package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.R
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.BrandSummary
import searchmodel.SearchTab

/**
 * Star-projected lists, so elements can only be read as Any?.
 * A single class that contains all data needed for the search screen's UI to update from.
 */
data class SearchResult(
    val recentFood: List<*> = emptyList<Any>(),
    val onlineFood: List<*> = emptyList<Any>(),
    val favorite: List<*> = emptyList<Any>(),
    val mine: List<Any> = emptyList(),
    val scans: List<*> = emptyList<Any>(),
    val results: List<Any> = emptyList(),
    val zeroBite: List<Any> = emptyList(),
    val favorites: List<Any> = emptyList(),
    val recipes: List<Any> = emptyList(),
    val brands: BrandSummary? = null,
    /** The user's plan, whose points the ingredients search shows. */
    val mealType: MealPlan2 = MealPlan2.CALORIE_COMMAND,
) {
    /** The ingredients search's rows: the foods its term found (the first list). */
    val myHistory: List<Food> get() = recentFood.filterIsInstance<Food>()

    /** The title over [myHistory]. */
    val historyTitleId: Int get() = R.string.tab_results

    /**
     * The rows of [tab], in the order they are listed.
     */
    fun reorderableItems(tab: SearchTab): List<Any> = when (tab) {
        SearchTab.RESULTS -> results
        SearchTab.ZERO_BITES -> zeroBite
        SearchTab.FAVORITES -> favorites
        SearchTab.MY_FOOD -> mine
        SearchTab.RECIPES -> recipes
        SearchTab.BRANDS -> emptyList()
    }
}
