package textstyle

import android.graphics.Paint
import android.graphics.Typeface

/**
 * Sets [typeface] on this paint, faking the bold or italic that the paint's current style asks for
 * and the new typeface lacks.
 */
fun Paint.applyTypeface(typeface: Typeface) {
    val oldStyle = this.typeface?.style ?: Typeface.NORMAL
    val fake = oldStyle and typeface.style.inv()
    if (fake and Typeface.BOLD != 0) {
        isFakeBoldText = true
    }
    if (fake and Typeface.ITALIC != 0) {
        textSkewX = -0.25f
    }
    this.typeface = typeface
}
