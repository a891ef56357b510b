/*
 * Collects a flow for the user groups fragment only while the owner is at least in the given
 * state. Collection is cancelled below that state and restarted each time the state is re-entered.
 */
package com.evdanor.itb.business.ui.community

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class UserGroupsListCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val fragment: UserGroupsFragment
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(state) {
            flow.collect(UserGroupsCollector(this, fragment, 1))
        }
    }
}
