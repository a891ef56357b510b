package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.entities.BrandSummary

/**
 * A single class that contains all data needed for the search screen's UI to update from.
 */
data class SearchResult(
    val results: List<Any> = emptyList(),
    val zeroBite: List<Any> = emptyList(),
    val favorites: List<Any> = emptyList(),
    val mine: List<Any> = emptyList(),
    val recipes: List<Any> = emptyList(),
    val brands: BrandSummary? = null,
)
