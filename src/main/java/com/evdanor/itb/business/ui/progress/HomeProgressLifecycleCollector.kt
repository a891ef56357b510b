/*
 * Collects the nullable User flow into a HomeUserCollector bound to the fragment while the owner's
 * lifecycle is at least minActiveState.
 */
package com.evdanor.itb.business.ui.progress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.flow.Flow

internal suspend fun HomeProgressLifecycleCollector(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<User?>,
    fragment: HomeProgressFragment,
) = owner.repeatOnLifecycle(minActiveState) {
    // repeatOnLifecycle cancels this block below that state and reruns it, with a new collector,
    // on return.
    flow.collect(HomeUserCollector(this, fragment))
}
