/*
 * A composable wrapper that calls the fragment's DisplayTitle, in the fragment's scope, with the
 * index given at construction.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.runtime.Composable

internal class SearchIngredientsTitleContent(private val fragment: SearchIngredientsFragment, private val index: Int) {
    @Composable
    operator fun invoke() {
        with(fragment) {
            DisplayTitle(index)
        }
    }
}
