package com.evdanor.itb.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdanor.itb.common.entities.BrandFood
import com.evdanor.itb.common.entities.Restaurant
import com.evdanor.itb.common.entities.Sortable

/**
 * Section headers of an indexed list: with [INDICATOR] the first row of each index letter gets a
 * header band with the letter; with [TIPS] (a search is shown) the list goes without headers.
 */
class SuspensionDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val density = context.resources.displayMetrics.density
    private val headerHeight = (28 * density).toInt()
    private val bandPaint = Paint().apply { color = Color.parseColor("#EEEEEE") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; textSize = 14 * density }
    private var indicator = INDICATOR
    /** The rows of a list whose adapter is no BaseQuickAdapter, in its order (RestaurantListFragment, BeerListFragment). */
    private var rows: List<Sortable>? = null

    fun setHeaderIndicator(indicator: Int) {
        this.indicator = indicator
    }

    fun setDataFromRestaurants(restaurants: List<Restaurant>) {
        rows = restaurants
    }

    fun setDataFromBrandFood(foods: List<BrandFood>) {
        rows = foods
    }

    private fun keyAt(parent: RecyclerView, position: Int): String? =
        ((rows ?: (parent.adapter as? BaseQuickAdapter<*, *>)?.data)?.getOrNull(position) as? Sortable)?.sortKey

    private fun startsSection(parent: RecyclerView, position: Int): Boolean =
        indicator == INDICATOR && position >= 0 && keyAt(parent, position) != null &&
            (position == 0 || keyAt(parent, position) != keyAt(parent, position - 1))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (startsSection(parent, parent.getChildAdapterPosition(view))) outRect.top = headerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (!startsSection(parent, position)) continue
            val top = child.top - headerHeight
            c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(), (parent.width - parent.paddingRight).toFloat(), child.top.toFloat(), bandPaint)
            c.drawText(keyAt(parent, position)!!, parent.paddingLeft + 16 * density, child.top - 8 * density, textPaint)
        }
    }

    companion object {
        const val INDICATOR = 0
        const val TIPS = 1
    }
}
