/*
 * Collects a progress flow only while the lifecycle is active and passes each value to the
 * fragment's weight collector.
 */
package com.evdanor.itb.business.ui.progress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend inline fun CoroutineScope.collectProgressFlow(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    progressDataFlow: Flow<Any>,
    fragment: ProgressWeightFragment
) {
    // Suspends until the owner is destroyed. Collection is cancelled whenever the state drops
    // below minActiveState and restarts from scratch when it is reached again.
    owner.repeatOnLifecycle(minActiveState) {
        progressDataFlow.collectProgressFlowInner(this, fragment)
    }
}
