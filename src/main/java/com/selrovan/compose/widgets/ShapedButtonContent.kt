package com.selrovan.compose.widgets

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.Unit

/**
 * Restart callback that calls one of two content buttons of [ButtonWidgets] again with the
 * captured arguments; [shapeTag] selects which one.
 */
class ShapedButtonContent(
    private val modifier: Modifier,
    private val cornerRadius: RoundedCornerShape,
    private val enabled: Boolean,
    private val onClick: Function0<Unit>,
    private val content: @Composable RowScope.() -> Unit,
    private val flags1: Int,
    private val flags2: Int,
    private val shapeTag: Int
) {

    @Composable
    operator fun invoke() {
        // Only tag 0 selects the rounded button. Every other value falls through to the outlined
        // one, not just 1. Compose passes its own composer and change flags.
        when (shapeTag) {
            0 -> ButtonWidgets.roundedContentButton(
                modifier = modifier,
                shape = cornerRadius,
                enabled = enabled,
                onClick = onClick,
                content = content,
            )

            else -> ButtonWidgets.outlinedContentButton(
                modifier = modifier,
                shape = cornerRadius,
                enabled = enabled,
                onClick = onClick,
                content = content,
            )
        }
    }
}
