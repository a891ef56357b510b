/*
 * Collects the flow while the owner is at least in the given state, passing values to
 * UserGroupsCollector with variant 0.
 */
package com.evdanor.itb.business.ui.community

import androidx.lifecycle.repeatOnLifecycle

suspend fun UserGroupsLifecycleCollector(owner: androidx.lifecycle.LifecycleOwner, state: androidx.lifecycle.Lifecycle.State, flow: kotlinx.coroutines.flow.Flow<Any?>, fragment: UserGroupsFragment) {
    owner.repeatOnLifecycle(state) {
        flow.collect(UserGroupsCollector(this, fragment, 0))
    }
}
