package app.shadow

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.input.pointer.pointerInteropFilter

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.consumePointerEvents(): Modifier {
    // Returning true claims every touch event, so nothing beneath this element receives it.
    return this.pointerInteropFilter(
        onTouchEvent = { true }
    )
}

/**
 * Applies then only when condition holds; otherwise the chain is returned unchanged.
 */
inline fun Modifier.thenIf(condition: Boolean, then: Modifier.() -> Modifier): Modifier =
    if (condition) then() else this

fun Modifier.dropShadow(
    color: ULong,
    offsetY: Float,
    cornerRadius: Float,
    blurRadius: Float
): Modifier =
    this.then(
        this.drawBehind(
            onDraw = ShadowDrawer(
                blurRadius = blurRadius,
                offsetX = 0f,
                offsetY = offsetY,
                cornerRadius = cornerRadius,
                color = color
            )
        )
    )
