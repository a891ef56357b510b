/*
 * Two app-bar offset listeners turn the bar's scroll position into a fraction from 0 (fully
 * expanded) to 1 (fully collapsed). `AppBarOffsetListener` switches the menu handler's state and
 * the status bar and toolbar colours when that fraction crosses one half, and it keeps `menuAdded`
 * on the handler so each switch runs once per crossing. `SnapOffsetChangeListener` recomputes a
 * white background alpha, a fade and the margins of a compose layout on every callback.
 */
package com.evdanor.itb.common.utils

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle

import com.evdanor.itb.common.R
import com.evdanor.itb.widget.ThemedStatusBar
import com.google.android.material.appbar.AppBarLayout

import kotlin.math.abs

/**
 * Shows the menu once the app bar has scrolled at least halfway and hides it again below that,
 * switching the status bar and toolbar background between white and off-white grey.
 */
class AppBarOffsetListener(
    private val menuHandler: MenuHandler,
    private val themedStatusBar: ThemedStatusBar,
    private val context: Context,
    private val toolbar: View
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        menuHandler.let {
            // The offset is zero or negative, so `abs` gives the distance scrolled. With a scroll
            // range of 0 the float division yields NaN, and both threshold checks below are then
            // false.
            val scrollPercentage =
                abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange

            // The `menuAdded` check keeps repeated callbacks above the threshold from repeating
            // the state change and recolouring.
            if (scrollPercentage >= 0.5f && !it.menuAdded) {
                it.lifecycleOwner.registry
                    .currentState = Lifecycle.State.RESUMED
                it.menuAdded = true
                themedStatusBar.setBackgroundColor(context.getColor(R.color.white))
                toolbar.setBackgroundColor(context.getColor(R.color.white))
            }

            // This mirrors the branch above: it runs only when the bar drops back below half while
            // the menu is marked as added.
            if (scrollPercentage < 0.5f && it.menuAdded) {
                it.lifecycleOwner.registry
                    .currentState = Lifecycle.State.CREATED
                it.menuAdded = false
                themedStatusBar.setBackgroundColor(context.getColor(R.color.off_white_grey))
                toolbar.setBackgroundColor(context.getColor(R.color.off_white_grey))
            }
        }
    }
}

/**
 * Fades the background holder to white and the fading view out while the app bar collapses,
 * shrinking the compose layout's start, end and bottom margins accordingly.
 */
class SnapOffsetChangeListener(
    private val backgroundHolder: ViewGroup,
    private val fadingView: ViewGroup?,
    private val hostAppBar: AppBarLayout,
    private val layoutCompose: ViewGroup
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        // A zero range would make the fraction undefined, so the callback then leaves every view
        // unchanged.
        if (appBarLayout.totalScrollRange != 0) {
            val scrollPercentage =
                abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
            // The alpha grows with collapse, e.g. 255 × 0.5 gives 127 at half collapse, so the
            // holder becomes fully opaque white when the bar is collapsed.
            backgroundHolder.setBackgroundColor(Color.argb((255 * scrollPercentage).toInt(), 255, 255, 255))
            fadingView?.alpha = 1.0f - scrollPercentage

            val remaining = 1 - scrollPercentage
            // Start and end margins go from 20 dp when expanded down to 10 dp when collapsed, and
            // the bottom margin goes from 10 dp to 0.
            val startMargin = DisplayUtils.dpToPx(10, hostAppBar.context) +
                (DisplayUtils.dpToPx(10, hostAppBar.context) * remaining).toInt()
            val endMargin = DisplayUtils.dpToPx(10, hostAppBar.context) +
                (DisplayUtils.dpToPx(10, hostAppBar.context) * remaining).toInt()
            val bottom = (DisplayUtils.dpToPx(10, hostAppBar.context) * remaining).toInt()

            val params = layoutCompose.layoutParams as ViewGroup.MarginLayoutParams
            // Margins are written only when they differ, so callbacks that leave the values
            // unchanged don't trigger a new layout pass.
            if (params.marginStart != startMargin || params.marginEnd != endMargin || params.bottomMargin != bottom) {
                layoutCompose.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = startMargin
                    marginEnd = endMargin
                    bottomMargin = bottom
                }
            }
        }
    }
}
