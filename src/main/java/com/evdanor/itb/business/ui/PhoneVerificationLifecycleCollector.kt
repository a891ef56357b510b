/*
 * Collects the input fragment's sendingState whenever the host fragment's view lifecycle is at
 * least STARTED, feeding it to a kind-0 FlowEventDispatcher. repeatOnLifecycle restarts collection
 * on each start and suspends until the lifecycle is destroyed.
 */
package com.evdanor.itb.business.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class PhoneVerificationLifecycleCollector(
    private val fragment: Fragment,
    private val inputFragment: PhoneVerificationInputFragment,
) {
    suspend fun collect() = fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        inputFragment.viewModel.sendingState.collect(FlowEventDispatcher(inputFragment, 0))
    }
}
