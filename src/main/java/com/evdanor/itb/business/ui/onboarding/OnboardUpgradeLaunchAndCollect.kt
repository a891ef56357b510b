/*
 * Collects the flow into an UpgradeStateCollector of kind 1 only while owner is at least at state.
 * repeatOnLifecycle stops collecting below that state and restarts it on return, suspending until
 * the lifecycle is destroyed.
 */
package com.evdanor.itb.business.ui.onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> OnboardUpgradeLaunchAndCollect(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<T>,
    fragment: OnboardUpgradeFragment
) {
    owner.repeatOnLifecycle(state) {
        flow.collect(UpgradeStateCollector(this, fragment, 1))
    }
}
