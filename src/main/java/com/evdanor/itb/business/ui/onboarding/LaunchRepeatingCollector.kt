/*
 * Collects the given flow into an UpgradeStateCollector each time the owner reaches the given
 * state. repeatOnLifecycle cancels collection below that state and suspends until the owner is
 * destroyed.
 */
package com.evdanor.itb.business.ui.onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

object LaunchRepeatingCollector {
    suspend fun launchAndCollectIn(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Int?>, fragment: OnboardUpgradeFragment) {
        owner.repeatOnLifecycle(state) {
            flow.collect(UpgradeStateCollector(this, fragment, 0))
        }
    }
}
