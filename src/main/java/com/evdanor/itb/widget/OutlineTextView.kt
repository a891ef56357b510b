/*
 * Draws text with an outline by rendering it twice per frame: first as a stroke in the outline
 * color, then as a normal fill in the original text color on top. The outline color and width come
 * from XML attributes or from config, and the stroke width is scaled by outlineRatio so auto-sized
 * text keeps a proportional outline. The isDrawing flag blocks the invalidations that setTextColor
 * causes during onDraw, so drawing does not schedule itself again.
 */
package com.evdanor.itb.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.evdanor.itb.common.utils.DisplayUtils

class OutlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    @ColorInt private var outlineColor = Color.BLACK
    /**
     * Default of 1dp in pixels; initAttrs replaces it when the view is inflated with attributes.
     */
    private var outlineWidth = DisplayUtils.dpToPx(1, context)
    private var isDrawing = false

    init {
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.OutlineTextView)
            outlineColor = ta.getColor(R.styleable.OutlineTextView_outline_color, Color.BLACK)
            outlineWidth = ta.getDimensionPixelSize(R.styleable.OutlineTextView_outline_width, DisplayUtils.dpToPx(1, context))
            ta.recycle()
        }
    }

    /**
     * A null argument keeps the current value. colorRes is a resource id resolved here, while
     * width is taken as pixels. A width of 0 or less turns the outline off in onDraw.
     */
    fun config(@ColorRes colorRes: Int? = null, width: Int? = null) {
        if (colorRes != null) {
            outlineColor = ContextCompat.getColor(context, colorRes)
        }
        if (width != null) {
            outlineWidth = width
        }
        invalidate()
    }

    val outlineRatio: Float
        get() {
            val minSize = TextViewCompat.getAutoSizeMinTextSize(this)
            // Ratio of the current text size to the auto-size minimum. For example, 30px text with
            // a 15px minimum gives 2, which doubles the stroke. Without a positive minimum the
            // ratio stays 1.
            return if (minSize > 0) textSize / minSize else 1f
        }

    // Color changes made while drawing must not trigger another redraw
    override fun invalidate() {
        if (!isDrawing) {
            super.invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (outlineWidth > 0) {
            // Set before either setTextColor call, so both color swaps during this pass skip
            // invalidate.
            isDrawing = true
            // Saved so the fill pass can restore the normal text color after the outline pass.
            val curColor = textColors.defaultColor
            // First pass draws the outline stroke, second pass the regular fill on top
            setTextColor(outlineColor)
            paint.run {
                strokeWidth = outlineWidth * outlineRatio
                strokeJoin = Paint.Join.ROUND
                style = Paint.Style.STROKE
                super.onDraw(canvas)
                setTextColor(curColor)
                strokeWidth = 0f
                style = Paint.Style.FILL
            }
            isDrawing = false
            super.onDraw(canvas)
        } else {
            super.onDraw(canvas)
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        invalidate()
    }
}
