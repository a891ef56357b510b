/*
 * Receives search queries from a flow. For each non-empty query it waits 500 ms and asks the
 * fragment's view model for a matching user. When a user is found, it opens
 * InvitePhoneContactFragment with the fragment's source in its arguments.
 */
package com.evdanor.itb.business.ui.community

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.codeless.AppUtils.startFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class InviteFriendFlowCollector(private val fragment: InviteFriendFragment) : FlowCollector<String> {
    suspend fun collectSearchQuery(query: String) {
        if (query.length <= 0) return

        delay(500L)
        val user = fragment.viewModel.findUser(query)
        if (user != null) {
            // A null source is passed on as an empty string.
            val source = fragment.source ?: ""
            val phoneContactFragment: Fragment = InvitePhoneContactFragment()
            val args = Bundle()
            args.putString("source", source)
            phoneContactFragment.arguments = args
            fragment.startFragment(phoneContactFragment)
        }
    }

    override suspend fun emit(value: String) {
        collectSearchQuery(value)
    }
}
