package com.selrovan.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-runs ActionRowKt's ActionDialog with the captured arguments when its recompose scope restarts.
class ActionDialogLambda(
    val modifier: Modifier,
    val style: Int,
    val primaryTextId: Int,
    val secondaryTextId: Int,
    val primaryActionId: Int,
    val onClose: () -> Unit,
    val onAction: () -> Unit,
    val secondaryAction: (() -> Unit)?,
    val primaryEnablement: Int?,
    val changed: Int,
    val changed1: Int
) {
    /**
     * Compose passes its own composer and change flags; `changed` and `changed1` are not read.
     */
    @Composable
    operator fun invoke() {
        ActionDialog(
            modifier,
            style,
            primaryTextId,
            secondaryTextId,
            primaryActionId,
            onClose,
            onAction,
            secondaryAction,
            primaryEnablement,
        )
    }
}
