/*
 * Draws a filled rounded rectangle the size of the draw area, moved by the offsets and painted in
 * the given color, with an optional blur. It is meant as the onDraw function of drawBehind. Every
 * length is taken as dp and turned into pixels with the scope's density, so offsetX 4 at density 2
 * moves the shape by 8 px.
 */
package app.shadow

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

class ShadowDrawer(
    val blurRadius: Float,
    val offsetX: Float,
    val offsetY: Float,
    val cornerRadius: Float,
    val color: ULong
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            drawIntoCanvas { canvas ->
                val paint = Paint()
                val frameworkPaint = paint.asFrameworkPaint()

                // Only a nonzero radius sets a mask filter; with zero the shape is drawn with
                // sharp edges.
                if (blurRadius != 0f) {
                    val blurPx = blurRadius.dp.toPx()
                    frameworkPaint.maskFilter =
                        BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
                }

                // color holds a Compose Color's packed ULong value, which is rebuilt here and
                // converted to ARGB for the framework paint.
                frameworkPaint.color = Color(color).toArgb()

                val left = offsetX.dp.toPx()
                val top = offsetY.dp.toPx()
                // right and bottom add the offset to the size, so the shape keeps its full size
                // and only moves. For example, 100 px wide with left 8 spans 8 to 108.
                val right = size.width + left
                val bottom = size.height + top

                canvas.drawRoundRect(
                    left,
                    top,
                    right,
                    bottom,
                    cornerRadius.dp.toPx(),
                    cornerRadius.dp.toPx(),
                    paint
                )
            }
        }
    }
}
