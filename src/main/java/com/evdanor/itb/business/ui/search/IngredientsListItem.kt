/*
 * Adapts a lazy-list item slot to the ingredients fragment: invoking it draws that fragment's
 * title for the stored index inside the item scope.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class IngredientsListItem(
    val fragment: SearchIngredientsFragment,
    val index: Int,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
    ) {
        with(lazyItemScope) {
            fragment.DisplayTitle(index)
        }
    }
}
