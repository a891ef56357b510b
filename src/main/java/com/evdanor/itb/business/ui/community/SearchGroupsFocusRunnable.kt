package com.evdanor.itb.business.ui.community

import navigation.logOutFragment
import app.callbacks2.requestFocusDelayed

/**
 * Runnable posted by [SearchGroupsFragment]; [type] 0 handles the focused search field, any other value leaves the screen.
 */
class SearchGroupsFocusRunnable(private val searchGroupsFragment: SearchGroupsFragment, private val type: Int): Runnable {
    override fun run() {
        when(type) {
            0 -> {
                with(searchGroupsFragment) {
                    // Runs later, so the fragment may be detached by then; focus is re-requested
                    // only while it is still added and the field still holds focus.
                    if (isAdded && binding.editSearchGroups.isFocused) searchGroupsFragment.binding.editSearchGroups.requestFocusDelayed()
                }
            }
            else -> {
                with(searchGroupsFragment) {
                    logOutFragment()
                }
            }
        }
    }
}
