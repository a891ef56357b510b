package com.selrovan.compose.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs ActionRow with the captured arguments when its recompose scope restarts.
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
) : Function2<Composer, Int, Unit> {
    /**
     * `changed or 1` sets the lowest bit so the restarted call is treated as forced. `changed1` is
     * passed through as captured.
     */
    override fun invoke(p1: Composer, p2: Int) {
        ActionRow(
            modifier,
            style,
            primaryTextId,
            secondaryTextId,
            primaryActionId,
            onClose,
            onAction,
            secondaryAction,
            primaryEnablement,
            p1,
            updateChangedFlags(changed or 1),
            changed1
        )
    }
}
