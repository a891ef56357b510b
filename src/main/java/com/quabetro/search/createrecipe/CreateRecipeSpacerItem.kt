/*
 * Supplies a lazy-list item that is only a blank spacer of height 200.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selrovan.compose.widgets.intSpacerHeight

val CreateRecipeSpacerItem: @Composable LazyItemScope.() -> Unit = {
    intSpacerHeight(200)
}
