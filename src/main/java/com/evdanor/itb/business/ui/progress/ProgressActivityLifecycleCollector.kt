/*
 * Collects the flow into a ProgressActivityCollector with 0 as its third argument while the owner
 * is at least minActiveState.
 */
package com.evdanor.itb.business.ui.progress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun ProgressActivityLifecycleCollector(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<Any?>,
    fragment: ProgressActivityFragment,
) = owner.repeatOnLifecycle(minActiveState) {
    // ProgressActivityStateLifecycleCollector builds the same collector type but passes 1.
    flow.collect(ProgressActivityCollector(this, fragment, 0))
}
