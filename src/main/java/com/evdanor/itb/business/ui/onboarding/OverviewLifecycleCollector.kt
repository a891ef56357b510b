/*
 * Suspend function that ties collection of the overview view model's userUpdating flow to the
 * fragment's view lifecycle and hands each value to a LoadingStateCollector built with 1. It must
 * run while the fragment has a view, since viewLifecycleOwner throws otherwise.
 */
package com.evdanor.itb.business.ui.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class OverviewLifecycleCollector(
    private val fragment: Fragment,
    private val overviewFragment: ProgramOverviewFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects only while the view lifecycle is at least STARTED
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // repeatOnLifecycle cancels this collect when the view drops below STARTED and starts
            // a fresh one when it returns. The outer call suspends until the lifecycle is
            // destroyed.
            overviewFragment.viewModel.userUpdating.collect(LoadingStateCollector(overviewFragment, 1))
        }
    }
}
