/*
 * Header bar that fades from transparent to white and pulls its inner compose area outward as an
 * attached app bar collapses. attachToAppBarLayout registers onAppBarOffsetChanged, which turns
 * the offset into a scroll ratio. That ratio sets the background alpha and the margins of
 * layoutCompose. Clicks on the root and on the add icon are wrapped in SharePostsViewClickListener
 * with indices 0 and 1. setUserInfo forwards avatar data to the embedded avatar view.
 */
package com.evdanor.itb.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.widget.databinding.LayoutSharePostsBinding
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class SharePostsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutSharePostsBinding.inflate(LayoutInflater.from(context), this, true)
    var onClick: (() -> Unit)? = null
    var onActionAddClick: (() -> Unit)? = null

    init {
        binding.root.setOnClickListener(SharePostsViewClickListener(this, 0))
        binding.ivActionAdd.setOnClickListener(SharePostsViewClickListener(this, 1))
    }

    fun attachToAppBarLayout(appbarLayout: AppBarLayout) {
        // Must be called for the fade and margin changes to happen; until then the background and
        // margins stay as inflated.
        appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener(::onAppBarOffsetChanged))
    }

    fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // A zero scroll range would divide by zero below, so the bar is treated as fully
        // collapsed.
        if (appBarLayout.totalScrollRange == 0) {
            // Set to full white immediately
            binding.backgroundHolder.setBackgroundColor(Color.argb(255, 255, 255, 255))
            return
        }
        // Get the ratio of the scroll for the current position, 0 is fully expanded, 1 is fully collapsed
        val scrollRatio = abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
        // Set the alpha value to white based on how far along we are in the scroll
        binding.backgroundHolder.setBackgroundColor(Color.argb((255 * scrollRatio).toInt(), 255, 255, 255))

        // Side margins shrink from 20dp when expanded to 10dp when collapsed. For example, at
        // ratio 0.5 with 1dp equal to 1px, this gives 10 + 5 = 15.
        val startPadding = DisplayUtils.dpToPx(10, context) + (DisplayUtils.dpToPx(10, context) * (1.0f - scrollRatio)).toInt()
        val endPadding = DisplayUtils.dpToPx(10, context) + (DisplayUtils.dpToPx(10, context) * (1.0f - scrollRatio)).toInt()
        // Bottom margin goes from 10dp when expanded to 0 when collapsed.
        val bottomMargin = (DisplayUtils.dpToPx(10, context) * (1.0f - scrollRatio)).toInt()
        val layoutParams = binding.layoutCompose.layoutParams as ViewGroup.MarginLayoutParams
        // Layout params are written only when a value differs, so repeated offsets with the same
        // margins do not request a new layout.
        if (!(layoutParams.marginStart == startPadding
                    && layoutParams.marginEnd == endPadding
                    && layoutParams.bottomMargin == bottomMargin)) {
            // Update the margins (values are in pixels)
            binding.layoutCompose.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = startPadding
                marginEnd = endPadding
                // Same value as bottomMargin above, computed again.
                this.bottomMargin = ((1.0f - scrollRatio) * DisplayUtils.dpToPx(10, context)).toInt()
            }
        }
    }

    fun setUserInfo(url: String?, lossPlan: MealPlan2) {
        binding.viewUserAvatar.setUserInfo(context, url, lossPlan)
    }
}
