package com.evdanor.itb.business.ui.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evdanor.itb.business.ui.FlowEventDispatcher

/**
 * Collects the group details events while the view of [liveCollectScope] is at least started.
 */
internal class GroupDetailsLifecycleCollector(
    private val liveCollectScope: Fragment,
    private val groupDetailsFragment: GroupDetailsFragment,
) {
    suspend fun collect() {
        // repeatOnLifecycle follows the view lifecycle, not the fragment's. Collection is
        // cancelled when the view stops and restarts on start, so hidden views get no events.
        liveCollectScope.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val groupEvents = groupDetailsFragment.viewModel.groupEvents
            groupEvents.collect(FlowEventDispatcher(groupDetailsFragment, 1))
        }
    }
}
