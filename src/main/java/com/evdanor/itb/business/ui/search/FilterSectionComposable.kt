package com.evdanor.itb.business.ui.search

import androidx.compose.runtime.Composable
import app.comment.posting.ActionHandler

class FilterSectionComposable(
    private val width: Float,
    private val height: Float,
    private val paddingTop: Float,
    private val paddingBottom: Float,
    private val flags: Int,
    private val onFilterSet: ActionHandler,
    private val changedFlags: Int
) {
    // The restart of filterControls: its four floats and the step count, in their declared order.
    @Composable
    operator fun invoke() {
        FilterControls.filterControls(
            width,
            height,
            paddingTop,
            paddingBottom,
            flags,
            onFilterSet = onFilterSet
        )
    }
}
