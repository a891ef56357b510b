/*
 * Provides Modifier extensions: one that claims every touch event, a helper for conditional
 * chains, and two shadow painters drawn behind content. dropShadow appends a drawBehind that runs
 * ShadowDrawer with no horizontal offset and takes its dp sizes as plain floats. shadow builds the
 * shape's outline, clips that outline away and draws it moved down with an optional blur, so the
 * shadow appears only outside the shape.
 */
package app.shadow

import androidx.compose.ui.ExperimentalComposeUiApi
import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.input.pointer.pointerInteropFilter

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.consumePointerEvents(): Modifier {
    // Returning true from onTouchEvent claims each motion event, so nodes beneath this one do not
    // receive it.
    return this.pointerInteropFilter(
        onTouchEvent = { true }
    )
}

/**
 * Applies then only when condition holds, e.g. Modifier.thenIf(selected) { border(...) }. When
 * condition is false, the receiver is returned unchanged.
 */
inline fun Modifier.thenIf(condition: Boolean, then: Modifier.() -> Modifier): Modifier =
    if (condition) then() else this

/**
 * The float sizes are read as dp by ShadowDrawer. The shadow is painted before the content, so it
 * sits beneath it.
 */
fun Modifier.dropShadow(
    color: ULong,
    offsetY: Float,
    cornerRadius: Float,
    blurRadius: Float
): Modifier =
    this.then(
        Modifier.drawBehind(
            onDraw = ShadowDrawer(
                blurRadius = blurRadius,
                offsetX = 0f,
                offsetY = offsetY,
                cornerRadius = cornerRadius,
                color = color
            )
        )
    )

// The shape's shadow in color, blurred by radius and moved down by offsetY; it is drawn only outside
// the shape, so a background set before it in the chain keeps its colour.
fun Modifier.shadow(color: Color, shape: Shape, radius: Dp, offsetY: Dp = 0.dp): Modifier =
    this.drawBehind {
        // The outline is built at the current size and layout direction, so the shadow matches the
        // shape as laid out.
        val outline = Path().apply { addOutline(shape.createOutline(size, layoutDirection, this@drawBehind)) }
        val paint = Paint().apply { this.color = color }
        // The blur applies only when the radius in pixels is positive.
        if (radius.toPx() > 0f) {
            paint.asFrameworkPaint().maskFilter = BlurMaskFilter(radius.toPx(), BlurMaskFilter.Blur.NORMAL)
        }
        drawIntoCanvas { canvas ->
            canvas.save()
            // The clip is set before the translate, so it stays at the shape's real position and
            // hides whatever part of the moved shadow overlaps the shape.
            canvas.clipPath(outline, ClipOp.Difference)
            canvas.translate(0f, offsetY.toPx())
            canvas.drawPath(outline, paint)
            // restore undoes both the clip and the translation, so later drawing in this scope is
            // not affected.
            canvas.restore()
        }
    }
