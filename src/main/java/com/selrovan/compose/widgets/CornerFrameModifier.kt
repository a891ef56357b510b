/*
 * Adds a corner frame drawn behind the modified content. Dp sizes are converted to pixels with the
 * current density and passed to a variant-0 CornerFrameDrawer, which drawBehind calls on each
 * draw.
 */
package com.selrovan.compose.widgets

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

private fun Modifier.cornerFrame(
    color: Color,
    cornerLength: Dp,
    cornerRadius: Dp,
    strokeWidth: Dp,
): Modifier =
    composed {
        val density = LocalDensity.current
        val strokeWidthPx = density.run {
            strokeWidth.toPx()
        }
        val cornerRadiusPx = density.run { cornerRadius.toPx() }
        val cornerLengthPx = density.run { cornerLength.toPx() }
        // Keyed on the pixel values, so a density change that alters them builds a new drawer,
        // while recompositions with equal inputs reuse the same one.
        val cornerFrameContent = remember(color, cornerLengthPx, cornerRadiusPx, strokeWidthPx) {
            CornerFrameDrawer(
                variant = 0,
                color = color,
                cornerRadius = cornerRadiusPx,
                cornerLength = cornerLengthPx,
                strokeWidth = strokeWidthPx,
            )
        }

        Modifier.drawBehind(cornerFrameContent)
    }
