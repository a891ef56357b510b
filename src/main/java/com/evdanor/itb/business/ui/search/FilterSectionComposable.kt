package com.evdanor.itb.business.ui.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.comment.posting.ActionHandler

class FilterSectionComposable(
    private val width: Float,
    private val height: Float,
    private val paddingTop: Float,
    private val paddingBottom: Float,
    private val flags: Int,
    private val onFilterSet: ActionHandler,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. The stored flags are reused with bit 0 set.
        val changedNew = updateChangedFlags(changedFlags or 1)
        FilterControls.filterControls(
            width = width,
            height = height,
            paddingTop = paddingTop,
            paddingBottom = paddingBottom,
            flags = flags,
            onFilterSet = onFilterSet,
            `$composer` = composer,
            `$changed` = changedNew
        )
    }
}
