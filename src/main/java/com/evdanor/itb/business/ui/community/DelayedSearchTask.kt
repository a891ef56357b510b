/*
 * Runs when the timer fires and hands the query back to the fragment that scheduled it, by posting
 * to that fragment's root view. The type fixed at construction decides which of three fragment
 * classes the CoreFragment is cast to. A caller that pairs a type with the wrong fragment gets a
 * ClassCastException on the timer thread.
 */
package com.evdanor.itb.business.ui.community

import com.android.billingclient.api.r_2
import com.evdanor.itb.common.base.CoreFragment
import java.util.TimerTask

/**
 * Timer task that posts the search for [query] onto the view of [fragment]; [type] selects the fragment kind.
 */
class DelayedSearchTask(private val fragment: CoreFragment, private val query: CharSequence, private val type: Int): TimerTask() {
    override fun run() {
        when(type) {
            0 -> {
                with(fragment as GroupMembersFragment) {
                    // Skips the post once the fragment is no longer added, since the timer can
                    // fire after the user has left the screen.
                    if (isAdded) {
                        binding.root.post(r_2(8, query, this))
                    }
                }
            }
            1 -> {
                with(fragment as InviteFriendsToGroupFragment) {
                    if (isAdded) {
                        binding!!.root.post(r_2(9, query, this))
                    }
                }
            }
            else -> {
                with(fragment as SearchGroupsFragment) {
                    if (isAdded) {
                        binding.root.post(r_2(10, query, this))
                    }
                }
            }
        }
    }
}
