/*
 * Search event for no history, defaulting suggestions to SearchViewModel's sample titles.
 */
package com.quabetro.spoonacular.search

data class EmptyNoHistory(val suggestions: List<String> = SearchViewModel.SAMPLE_RECIPE_TITLES) : SearchUiEvent
