/*
 * Collects phone strings from a flow. For each non-empty one, it waits 500 ms, passes the string
 * to the overview view model's updatePhone, and opens InvitePhoneContactFragment with source
 * "Onboarding" when that returns non-null.
 */
package com.evdanor.itb.business.ui.onboarding

import android.os.Bundle
import com.evdanor.itb.business.ui.community.InvitePhoneContactFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.codeless.AppUtils.startFragment

class InvitePromptCollector(
    private val fragment: ProgramOverviewFragment
) : FlowCollector<String> {
    override suspend fun emit(s: String) {
        onPhoneChanged(s)
    }

    suspend fun onPhoneChanged(s: String) {
        // An empty string returns at once, with no delay and no lookup.
        if (s.length <= 0) {
            return
        }
        // Wait briefly before looking the value up
        delay(500)
        if (fragment.viewModel.updatePhone(s) != null) {
            val inviteFragment = InvitePhoneContactFragment()
            val bundle = Bundle()
            bundle.putString("source", "Onboarding")
            inviteFragment.arguments = bundle
            fragment.startFragment(inviteFragment)
        }
    }
}
