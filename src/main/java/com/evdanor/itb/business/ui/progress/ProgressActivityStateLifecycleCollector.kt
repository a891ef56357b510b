/*
 * Collects the flow into a ProgressActivityCollector with 1 as its third argument while the owner
 * is at least minActiveState.
 */
package com.evdanor.itb.business.ui.progress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun ProgressActivityStateLifecycleCollector(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<Any?>,
    fragment: ProgressActivityFragment,
) = owner.repeatOnLifecycle(minActiveState) {
    // A new collector is built on each rerun; the 0 variant lives in
    // ProgressActivityLifecycleCollector.
    flow.collect(ProgressActivityCollector(this, fragment, 1))
}
