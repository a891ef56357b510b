/*
 * Makes text use a given Typeface by calling applyTypeface both when drawing and when measuring,
 * so measured widths match the glyphs that are drawn.
 */
package com.evdanor.itb.common.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import textstyle.applyTypeface

class CustomTypefaceSpan(private val newType: Typeface) : TypefaceSpan("") {
    override fun updateDrawState(ds: TextPaint) {
        ds.applyTypeface(newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.applyTypeface(newType)
    }
}
