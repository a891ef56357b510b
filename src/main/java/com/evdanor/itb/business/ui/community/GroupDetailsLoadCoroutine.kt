/*
 * Runs the group-details collection tied to the fragment's view lifecycle, starting
 * GroupDetailsInitialLoadCollector each time the view reaches STARTED and cancelling it when the
 * view drops below, with one groupInitialLoad flag shared across restarts.
 */
package com.evdanor.itb.business.ui.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// Collects the group state while the view lifecycle is at least STARTED.
class GroupDetailActions(
    private val liveCollectScope: Fragment,
    private val fragment: GroupDetailsFragment,
    private val groupInitialLoad: Ref.BooleanRef
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until that lifecycle is destroyed, and the lifecycle comes
        // from liveCollectScope rather than from fragment.
        liveCollectScope.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            GroupDetailsInitialLoadCollector(fragment, groupInitialLoad)
        )
    }
}
