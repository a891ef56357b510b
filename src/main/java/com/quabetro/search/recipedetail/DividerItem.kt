package com.quabetro.search.recipedetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selrovan.compose.widgets.intSpacerHeight

/**
 * One shared lambda used for every divider, always a fixed intSpacerHeight(140) gap.
 */
val DividerItem: @Composable LazyItemScope.() -> Unit = {
    intSpacerHeight(140)
}
