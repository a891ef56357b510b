package com.selrovan.compose.widgets

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * The draw block `ArcCanvas.drawArc` remembers for its Canvas (written from that caller, its only
 * one, which builds it with kind 1): an arc outline in [color] (a packed Compose colour) from
 * [startAngle] over [sweepAngle] degrees, [strokeWidth] dp wide, filling the canvas.
 */
class CanvasDrawBlock(
    private val color: Long,
    private val startAngle: Float,
    private val sweepAngle: Float,
    private val strokeWidth: Float,
    private val kind: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawArc(
            color = Color(color.toULong()),
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = false,
            style = Stroke(width = with(scope) { strokeWidth.dp.toPx() }),
        )
    }
}
