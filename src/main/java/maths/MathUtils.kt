package maths

import kotlin.math.roundToInt

/** Rounding as the screens call it, handed on to kotlin.math. */
object MathUtils {
    fun roundToInt(value: Float): Int = value.roundToInt()

    fun roundToInt(value: Double): Int = value.roundToInt()
}
