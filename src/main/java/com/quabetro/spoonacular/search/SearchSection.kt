/*
 * Finds the first CuisineType whose title equals the text, or returns null.
 */
package com.quabetro.spoonacular.search

fun CuisineType.Companion.fromTitle(title: String) = CuisineType.values().find { it.title == title }
