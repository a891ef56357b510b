/*
 * Collects the flow again each time the owner's lifecycle reaches the given state, and cancels
 * collection when it drops below. Each item goes to a GroupsHomeFlowCollector built with the
 * fragment and index 6.
 */
package com.evdanor.itb.business.ui.community

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend inline fun <T> Flow<T>.GroupsHomeCollector2(owner: LifecycleOwner, state: Lifecycle.State, fragment: GroupsHomeFragment) {
    owner.repeatOnLifecycle(state) {
        collect(GroupsHomeFlowCollector(this, fragment, 6))
    }
}
