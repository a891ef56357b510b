package com.selrovan.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Recomposition callback; kind selects which widget is recomposed
class WidgetContentLambda(
    private val modifier: Modifier,
    private val label: String,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val flags: Int,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        // Every kind other than 0 falls through to the centered label.
        when (kind) {
            // Compose passes its own composer and change flags; the stored flags are not read.
            0 -> ButtonWidgets.smallButton(
                modifier, label, selected, onClick
            )
            else -> showCenteredLabel(
                modifier, label, selected, onClick
            )
        }
    }
}
