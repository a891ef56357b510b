/*
 * Watches layout changes of a fragment's view and acts when the bottom edge moves down, with kind
 * choosing the fragment type. Both branches skip the first layout, where oldBottom is 0, so only
 * real growth counts, such as oldBottom 1200 becoming bottom 1800.
 */
package com.evdanor.itb.business.ui.community

import android.view.View
import androidx.fragment.app.Fragment

class LayoutChangeListener(
    private val fragment: Fragment,
    private val kind: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (kind) {
            0 -> {
                val postDetailFragment = fragment as PostDetailFragment
                // The bottom edge moved down: give focus back to the root view
                if (oldBottom != 0 && bottom != oldBottom && bottom > oldBottom) {
                    val rootView = postDetailFragment.view
                    if (rootView != null) {
                        rootView.setFocusable(true)
                        rootView.setFocusableInTouchMode(true)
                        rootView.requestFocus()
                    }
                }
            }

            else -> {
                val followFragment = fragment as UserFollowingFollowersFragment
                // Under the same growth test, the following/followers screen is notified through
                // onKeyboardHidden; a shrinking bottom does nothing.
                if (oldBottom != 0 && bottom != oldBottom && bottom > oldBottom) {
                    followFragment.onKeyboardHidden()
                }
            }
        }
    }
}
