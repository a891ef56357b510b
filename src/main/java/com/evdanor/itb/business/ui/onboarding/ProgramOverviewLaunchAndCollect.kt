/*
 * Collects the view model's invite-state flow into an InvitePromptCollector while the view
 * lifecycle of liveCollectScope is at least STARTED. Collection restarts after each stop.
 */
package com.evdanor.itb.business.ui.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun ProgramOverviewLaunchAndCollect(
    liveCollectScope: Fragment,
    fragment: ProgramOverviewFragment
) {
    // viewLifecycleOwner throws when the fragment has no view, so this must run between view
    // creation and destruction.
    val lifecycle = liveCollectScope.viewLifecycleOwner.lifecycle
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        val flow = fragment.viewModel.inviteState.flow
        flow.collect(InvitePromptCollector(fragment))
    }
}
