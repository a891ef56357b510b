package com.selrovan.compose.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.search.buttons.SearchBar
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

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
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming flags are ignored. The captured changedFlags are used, with the low bit set to
     * force recomposition.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Only 0 selects primaryButton. Any other variant renders SearchBar, with text as the
        // search value and onClick as the search action.
        when (variant) {
            0 -> ButtonWidgets.primaryButton(
                modifier = modifier,
                title = text,
                onClick = onClick,
                composer = composer,
                changed = updateChangedFlags(changedFlags or 1)
            )

            else -> SearchBar(
                modifier = modifier,
                searchValue = text,
                onSearchClicked = onClick,
                composer = composer,
                changed = updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
