package com.facebook.share.internal

import android.view.View
import android.view.ViewGroup
import com.evdanor.itb.common.utils.DisplayUtils
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import kotlin.math.min

/**
 * The app's own collapsing-header helper under this name (the friends list creates it): as the
 * app bar collapses, the header's texts fade out, the background holder fades in, and the list
 * below loses its side margins, from 20dp to 10dp, as on the group members screen. The texts are
 * gone once the header is scrolled up to the pinned toolbar, [toolbarDp] high.
 */
class F(
    appBarLayout: AppBarLayout,
    private val backgroundHolder: View,
    private val listLayout: View,
    private val collapsableContent: View,
    private val toolbarDp: Int,
) : AppBarLayout.OnOffsetChangedListener {

    init {
        appBarLayout.addOnOffsetChangedListener(this)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        val per = if (range == 0) 1f else abs(verticalOffset).toFloat() / range
        val context = listLayout.context
        val fadeRange = (range - DisplayUtils.dpToPx(toolbarDp, context)).coerceAtLeast(1)
        collapsableContent.alpha = 1f - min(1f, abs(verticalOffset).toFloat() / fadeRange)
        backgroundHolder.alpha = per
        val margin = DisplayUtils.dpToPx(10, context) + (DisplayUtils.dpToPx(10, context) * (1 - per)).toInt()
        val params = listLayout.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (params.marginStart != margin || params.marginEnd != margin) {
            params.marginStart = margin
            params.marginEnd = margin
            listLayout.layoutParams = params
        }
    }
}
