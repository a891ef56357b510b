/*
 * Draws the tag at a lazy-list index as a label, then a fixed horizontal gap so neighbouring tags
 * stay apart.
 */
package com.selrovan.compose.widgets.foodrecipes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.selrovan.compose.widgets.spacerWidth

class LazyTextItem(private val items: List<String>) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        TagLabel(items[index])
        spacerWidth(10.0)
    }
}
