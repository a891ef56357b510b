/*
 * Suspend function object for UserGroupsFragment. Once invoked in a coroutine, it stays suspended
 * until the owner's lifecycle is destroyed. Each time the lifecycle is at least minActiveState it
 * collects the flow into a UserGroupsCollector, and it cancels that collection when the lifecycle
 * falls below that state.
 */
package com.evdanor.itb.business.ui.community

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class UserGroupsNotificationCountCollector(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val fragment: UserGroupsFragment
) : suspend (CoroutineScope) -> Unit {
    // Collects the flow again every time the owner reaches minActiveState
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(minActiveState) {
            // The collector receives the repeating block's own scope, not the scope argument.
            flow.collect(UserGroupsCollector(this, fragment, 2))
        }
    }
}
