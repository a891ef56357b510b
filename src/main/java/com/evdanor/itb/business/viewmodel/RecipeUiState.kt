package com.evdanor.itb.business.viewmodel

import searchmodel.SearchItem

/**
 * A tab's rows as SearchSectionBuilder lists them, in the order they are drawn.
 */
data class RecipeUiState(val items: List<SearchItem>)
