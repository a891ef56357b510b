/*
 * Collects the flow through an UpgradeProCollector of type 2, the price branch, restarting each
 * time the owner reaches state again.
 */
package com.evdanor.itb.business.ui.upgradepro

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun Flow<Any?>.collectPrices(fragment: UpgradeProFragment, owner: LifecycleOwner, state: Lifecycle.State) {
    owner.repeatOnLifecycle(state) {
        collect(UpgradeProCollector(this, fragment, 2))
    }
}
