package com.evdanor.itb.business.viewmodel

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
) {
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
