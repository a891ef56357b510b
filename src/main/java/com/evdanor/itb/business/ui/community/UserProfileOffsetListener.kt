/*
 * Ties app bar scrolling on the user profile to two behaviours, chosen by kind.
 */
package com.evdanor.itb.business.ui.community

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class UserProfileOffsetListener(
    private val fragment: UserProfileFragment,
    private val kind: Int,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        when (kind) {
            // The title is enabled only once the bar is fully collapsed: with a range of 300, an
            // offset of -300 gives true and -299 gives false.
            0 -> fragment.binding.d.isTitleEnabled =
                abs(verticalOffset) >= appBarLayout!!.totalScrollRange

            else -> {
                // While binding.e is refreshing, nothing changes. Otherwise any scroll away from
                // offset 0 sets its isEnabled and isRefreshing to false. Back at offset 0, it is
                // enabled only when currentUser is non-null and not blocked.
                if (!fragment.binding.e.isRefreshing) {
                    if (verticalOffset < 0) {
                        fragment.binding.e.isEnabled = false
                        fragment.binding.e.isRefreshing = false
                    } else {
                        this.fragment.binding.e.isEnabled =
                            fragment.currentUser != null && !fragment.currentUser!!.isBlocked
                    }
                }
            }
        }
    }
}
