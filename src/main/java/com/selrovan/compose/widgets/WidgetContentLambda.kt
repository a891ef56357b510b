package com.selrovan.compose.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposition callback; kind selects which widget is recomposed
class WidgetContentLambda(
    private val modifier: Modifier,
    private val label: String,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val flags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Every kind other than 0 falls through to the centered label.
        when (kind) {
            // The incoming changed value is ignored. The stored flags are forwarded with their
            // lowest bit set.
            0 -> ButtonWidgets.smallButton(
                modifier, label, selected, onClick, composer, updateChangedFlags(flags or 1)
            )
            else -> CenteredLabel.showCenteredLabel(
                modifier, label, selected, onClick, composer, updateChangedFlags(flags or 1)
            )
        }
    }
}
