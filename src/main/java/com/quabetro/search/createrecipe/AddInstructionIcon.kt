/*
 * Draws the 24dp add icon for the instructions section, tinted with the theme's icon colour, and
 * wraps it in an object whose invoke takes the RowScope as a plain argument.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import theme2.currentQuabetroColors

@Composable
fun RowScope.AddInstructionIcon() {
    Image(
        painter = painterResource(R.drawable.bottom_bar_add),
        contentDescription = "Add Instruction",
        modifier = Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(MaterialTheme.currentQuabetroColors.iconColor)
    )
}

/**
 * The icon as the object `CreateRecipeSheetSingletons` hands to `composableLambdaInstance`, in the form of `DeleteSwipeIcon`.
 */
object AddInstructionIcon {
    @Composable
    operator fun invoke(scope: RowScope) {
        // with(scope) makes the RowScope the receiver, so this call resolves to the extension
        // composable rather than back to this invoke.
        with(scope) { AddInstructionIcon() }
    }
}
