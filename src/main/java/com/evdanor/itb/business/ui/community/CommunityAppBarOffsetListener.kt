/*
 * Reacts to app bar scrolling on several screens, chosen by kind, by turning the offset into a
 * collapse fraction per = |verticalOffset| / totalScrollRange, which is 0 when expanded and 1 when
 * fully collapsed. The two community branches fade in a white background and shrink the margins of
 * layoutCompose. The progress branches fade header views out with alpha 1 - per, and any other
 * kind hands the raw offset to SharePostsView. Each branch casts target to its own fragment or
 * view type, so kind and target must be paired.
 */
package com.evdanor.itb.business.ui.community

import android.graphics.Color
import android.view.ViewGroup
import com.evdanor.itb.business.ui.progress.HomeProgressFragment
import com.evdanor.itb.business.ui.progress.ProgressActivityFragment
import com.evdanor.itb.business.ui.progress.ProgressFoodFragment
import com.evdanor.itb.business.ui.progress.ProgressWeightFragment
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.widget.SharePostsView
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class CommunityAppBarOffsetListener(
    private val target: Any,
    private val kind: Int,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        when (kind) {
            0 -> {
                val fragment = target as GroupMembersFragment
                // With nothing to scroll, the toolbar is painted opaque white at once and the
                // margins stay as they are, which also keeps the division below from using a zero
                // range.
                if (appBarLayout!!.totalScrollRange == 0) {
                    fragment.binding.toolbar.setBackgroundColor(
                        Color.argb(255, 255, 255, 255))
                } else {
                    val per = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange

                    // Alpha follows the fraction: a range of 200 and an offset of -50 give per
                    // 0.25 and alpha (255 * 0.25).toInt() = 63. The toolbar is transparent when
                    // expanded and opaque white when collapsed.
                    fragment.binding.toolbar.setBackgroundColor(Color.argb(
                        (255 * per).toInt(), 255, 255, 255))

                    // Side margins shrink from two dpToPx(10) steps at per 0 to one step at per 1,
                    // and the bottom margin shrinks from one step to zero. If dpToPx(10) returned
                    // 30, per 0.25 would give 30 + 22 = 52 for each side and 22 at the bottom.
                    val dpStart =
                        DisplayUtils.dpToPx(10, fragment.requireContext()) + (DisplayUtils.dpToPx(10, fragment.requireContext()) * (1 - per)).toInt()
                    val dpEnd =
                        DisplayUtils.dpToPx(10, fragment.requireContext()) + (DisplayUtils.dpToPx(10, fragment.requireContext()) * (1 - per)).toInt()
                    val dpBottom =
                        (DisplayUtils.dpToPx(10, fragment.requireContext()) * (1 - per)).toInt()
                    val params = fragment.binding.layoutCompose.layoutParams as ViewGroup.MarginLayoutParams
                    // Layout params are reassigned only when a margin actually differs, because
                    // setting them requests a new layout and this callback fires on every scroll
                    // step.
                    if (params.marginStart != dpStart
                        || params.marginEnd != dpEnd
                        || params.bottomMargin != dpBottom) {
                        val layoutCompose = fragment.binding.layoutCompose
                        val composeParams = layoutCompose.layoutParams as ViewGroup.MarginLayoutParams
                        composeParams.marginStart = dpStart
                        composeParams.marginEnd = dpEnd
                        composeParams.bottomMargin = dpBottom
                        layoutCompose.layoutParams = composeParams
                    }
                }
            }

            1 -> {
                val fragment = target as GroupsHomeFragment
                // This works like the group members case, but the fading white background goes on
                // backgroundHolder instead of the toolbar.
                if (appBarLayout!!.totalScrollRange == 0) {
                    fragment.binding.backgroundHolder.setBackgroundColor(
                        Color.argb(255, 255, 255, 255))
                } else {
                    val per = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange

                    fragment.binding.backgroundHolder.setBackgroundColor(Color.argb(
                        (255 * per).toInt(), 255, 255, 255))

                    val dpStart =
                        DisplayUtils.dpToPx(10, fragment.requireContext()) + (DisplayUtils.dpToPx(10, fragment.requireContext()) * (1 - per)).toInt()
                    val dpEnd =
                        DisplayUtils.dpToPx(10, fragment.requireContext()) + (DisplayUtils.dpToPx(10, fragment.requireContext()) * (1 - per)).toInt()
                    val dpBottom =
                        (DisplayUtils.dpToPx(10, fragment.requireContext()) * (1 - per)).toInt()
                    val params = fragment.binding.layoutCompose.layoutParams as ViewGroup.MarginLayoutParams
                    if (params.marginStart != dpStart
                        || params.marginEnd != dpEnd
                        || params.bottomMargin != dpBottom) {
                        val layoutCompose = fragment.binding.layoutCompose
                        val composeParams = layoutCompose.layoutParams as ViewGroup.MarginLayoutParams
                        composeParams.marginStart = dpStart
                        composeParams.marginEnd = dpEnd
                        composeParams.bottomMargin = dpBottom
                        layoutCompose.layoutParams = composeParams
                    }
                }
            }

            2 -> {
                val fragment = target as HomeProgressFragment
                val per = abs(verticalOffset).toFloat() / appBarLayout!!.totalScrollRange
                // The binding is touched only while the fragment still has a view. At per 1,
                // dateRangeLayout becomes fully transparent.
                if (fragment.view != null) {
                    fragment.binding.dateRangeLayout.alpha = 1F - per
                }
            }

            3 -> {
                val fragment = target as ProgressActivityFragment
                val per = abs(verticalOffset).toFloat() / appBarLayout!!.totalScrollRange
                // Activity content and the included header fade out together; for example, per 0.4
                // leaves both at alpha 0.6.
                fragment.binding.layoutActivity.alpha = 1 - per
                fragment.binding.includedHeader.root.alpha = 1 - per
            }

            4 -> {
                val fragment = target as ProgressFoodFragment
                val per = abs(verticalOffset).toFloat() / appBarLayout!!.totalScrollRange
                fragment.binding.layoutFood.alpha = 1 - per
                fragment.binding.includedHeader.root.alpha = 1 - per
            }

            5 -> {
                val fragment = target as ProgressWeightFragment
                val per = abs(verticalOffset).toFloat() / appBarLayout!!.totalScrollRange
                fragment.binding.layoutWeight.alpha = 1 - per
                fragment.binding.dateRangeLayout.alpha = 1 - per
            }

            else -> (target as SharePostsView).onAppBarOffsetChanged(appBarLayout!!, verticalOffset)
        }
    }
}
