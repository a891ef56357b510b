package com.quabetro.spoonacular.search

/**
 * Empty-query state holding both search history and tap history lists.
 */
data class EmptyWithHistory(val searchHistory: ArrayList<String>, val tapHistory: ArrayList<String>) : SearchUiEvent
