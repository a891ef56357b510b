/*
 * Collects the flow through an UpgradeProCollector of type 0, the billing-state branch, restarting
 * whenever the owner reaches state again.
 */
package com.evdanor.itb.business.ui.upgradepro

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun Flow<Any?>.collectState(fragment: UpgradeProFragment, owner: LifecycleOwner, state: Lifecycle.State) {
    owner.repeatOnLifecycle(state) {
        collect(UpgradeProCollector(this, fragment, 0))
    }
}
