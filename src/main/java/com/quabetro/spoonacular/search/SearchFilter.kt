/*
 * Returns the first SearchFilter whose title equals the given title, or null.
 */
package com.quabetro.spoonacular.search

fun findByTitle(title: String): SearchFilter? {
    return SearchFilter.values().find { it.title == title }
}
