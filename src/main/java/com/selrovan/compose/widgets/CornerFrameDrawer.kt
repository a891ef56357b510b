/*
 * Draws an outline as a DrawScope lambda. Variant 0 draws a U-shaped frame of left, right and
 * bottom lines joined by two rounded bottom corners. Any other variant draws one arc filling the
 * draw area, reusing cornerRadius and cornerLength as angles.
 */
package com.selrovan.compose.widgets

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Implements (DrawScope) -> Unit so an instance can be handed straight to drawBehind.
 */
internal class CornerFrameDrawer(
    private val variant: Int,
    private val color: Color,
    private val cornerRadius: Float,
    private val cornerLength: Float,
    private val strokeWidth: Float,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.apply {
            if (variant == 0) {
                // The bottom-left arc and the left and bottom lines use cornerLength as their
                // radius, while the bottom-right arc and right line use cornerRadius. With
                // cornerLength 10 and cornerRadius 20, the left arc sits in a 20 by 20 box and the
                // right arc in a 40 by 40 box.
                val arcRadius = cornerLength // corner curve radius

                // Bottom left corner
                drawArc(
                    color = color,
                    startAngle = 90f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(0f, size.height - arcRadius * 2),
                    size = Size(arcRadius * 2, arcRadius * 2),
                    style = Stroke(width = strokeWidth),
                )

                // Bottom right corner
                drawArc(
                    color = color,
                    startAngle = 0f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(size.width - cornerRadius * 2, size.height - cornerRadius * 2),
                    size = Size(cornerRadius * 2, cornerRadius * 2),
                    style = Stroke(width = strokeWidth),
                )

                // Straight sides

                // Left vertical line
                drawLine(
                    color = color,
                    start = Offset(0f, size.height - cornerLength),
                    end = Offset(0f, 0f),
                    strokeWidth = strokeWidth,
                )

                // Right vertical line
                drawLine(
                    color = color,
                    start = Offset(size.width, size.height - cornerRadius),
                    end = Offset(size.width, 0f),
                    strokeWidth = strokeWidth,
                )

                // Bottom horizontal line
                drawLine(
                    color = color,
                    start = Offset(cornerLength, size.height),
                    end = Offset(size.width - cornerRadius, size.height),
                    strokeWidth = strokeWidth,
                )
            } else {
                // Here the fields are read as degrees. With cornerRadius 30 and cornerLength 270,
                // the arc starts at 30 and sweeps 270 - 90 - 30 = 150.
                val sweepAngle = cornerLength - 90f
                val startAngle = cornerRadius

                // With no topLeft or size, the arc spans the whole draw area. strokeWidth is
                // treated as dp and converted here, whereas variant 0 uses it directly as pixels.
                drawArc(
                    color = color,
                    startAngle = startAngle,
                    sweepAngle = sweepAngle - startAngle,
                    useCenter = false,
                    style = Stroke(width = strokeWidth.dp.toPx()),
                )
            }
        }
    }
}
