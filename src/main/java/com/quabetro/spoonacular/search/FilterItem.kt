/*
 * Holds one filter chip's title together with a mutable selection flag.
 */
package com.quabetro.spoonacular.search

data class FilterItem(val title: String, var isSelected: Boolean)
