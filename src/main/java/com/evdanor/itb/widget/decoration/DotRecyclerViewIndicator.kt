package com.evdanor.itb.widget.decoration

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.Logger

/**
 * Draws a row of dots below the items and highlights the first visible position.
 */
class DotRecyclerViewIndicator(
    @ColorInt val colorActive: Int,
    @ColorInt val colorInactive: Int) : RecyclerView.ItemDecoration() {

    /**
     * Dot diameter is 8dp; with the 4dp gap each dot slot takes 12dp.
     */
    private val radius: Float = 4 * DP

    /**
     * Height of the strip reserved below every item, which the dots are drawn into.
     */
    private val indicatorHeight = (DP * 16).toInt()
    private val strokeWidth = 2 * DP
    private val indicatorItemPadding = 4 * DP

    private val interpolator = AccelerateDecelerateInterpolator()

    /**
     * One Paint serves both passes, so its color is set right before each pass. With FILL style
     * the stroke width does not change the circle size.
     */
    private val paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@DotRecyclerViewIndicator.strokeWidth
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every child gets this bottom inset, so the strip is always empty for the dots to sit in.
        outRect.bottom = indicatorHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0
        // no indicator for a single item
        if (itemCount <= 1) {
            return
        }

        // center horizontally, calculate width and subtract half from center
        val totalLength: Float = radius * 2 * itemCount
        // Example at density 1 with 3 items: 3 * 8 = 24 for the dots, plus 2 gaps * 4 = 8, giving
        // 32px in total.
        val paddingBetweenItems: Float = Math.max(0, itemCount - 1) * indicatorItemPadding
        val indicatorTotalWidth: Float = totalLength + paddingBetweenItems

        val indicatorStartX = ((parent.width - indicatorTotalWidth) / 2f) + radius

        // center vertically in the allotted space
        val indicatorPosY: Float = parent.height - indicatorHeight / 2f
        // Inactive dots go first so the highlight is drawn on top of them.
        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)

        // find active page (which should be highlighted)
        val layoutManager: LinearLayoutManager = parent.layoutManager as? LinearLayoutManager ?: return

        // The highlight follows the item at the left edge, not the one most in view.
        val activePosition = layoutManager.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        // find offset of active page (if the user is scrolling, this will be non-zero)
        val activeChild = layoutManager.findViewByPosition(activePosition)
            ?: return
        // The left edge is 0 or negative once the child scrolls off, so this is the fraction
        // scrolled away. Example: width 1000 and left -250 gives 0.25, which eases to about 0.146.
        val progress = interpolator
            .getInterpolation(activeChild.left * -1 / activeChild.width.toFloat())

        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress, itemCount)
    }

    private fun drawInactiveIndicators(
        canvas: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int) {
        // draw every dot in the inactive color
        paint.color = colorInactive
        // width of item indicator including padding
        val itemWidth: Float = radius * 2 + indicatorItemPadding
        var start: Float = indicatorStartX
        for (i in 0 until itemCount) {
            canvas.drawCircle(start, indicatorPosY, radius, paint)
            start += itemWidth
        }
    }

    private fun drawHighlights(canvas: Canvas, indicatorStartX: Float, indicatorPosY: Float,
                               position: Int, progress: Float, itemCount: Int) {
        paint.color = colorActive
        // width of item indicator including padding
        val itemWidth: Float = radius * 2 + indicatorItemPadding
        Logger.log("Progress is $progress")
        // highlight current position
        if (progress == 0F) {
            // no swipe, draw a normal indicator
            val highlightStart = indicatorStartX + itemWidth * position
            canvas.drawCircle(highlightStart, indicatorPosY, radius, paint)
        } else {
            // Progress slides the highlight from this dot toward the next one.
            val highlightStart = indicatorStartX + itemWidth * position
            // shift the highlight by the scroll progress
            canvas.drawCircle(highlightStart + itemWidth * progress, indicatorPosY, radius, paint)
        }
    }

    companion object {
        /**
         * Read once from the system display metrics when the class loads.
         */
        private val DP = Resources.getSystem().displayMetrics.density
    }
}
