package com.selrovan.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.search.buttons.SearchBar
import kotlin.Unit

/**
 * Restart callback that calls either the title button or the search bar again with the
 * captured arguments; dispatch is by [variant]:
 *
 * - 0 → `ButtonWidgets.primaryButton`
 * - else → [SearchBar]
 */
class HeaderActionContent(
    private val modifier: Modifier,
    private val text: String,
    private val onClick: Function0<Unit>,
    private val changedFlags: Int,
    private val variant: Int
) {

    /**
     * Compose passes its own composer and change flags; changedFlags is not read.
     */
    @Composable
    operator fun invoke() {
        // Only 0 selects primaryButton. Any other variant renders SearchBar, with text as the
        // search value and onClick as the search action.
        when (variant) {
            0 -> ButtonWidgets.primaryButton(
                modifier = modifier,
                title = text,
                onClick = onClick,
            )

            else -> SearchBar(
                modifier = modifier,
                searchValue = text,
                onSearchClicked = onClick,
            )
        }
    }
}
