/*
 * Ties collection of the invite screen's grouped contacts to the view lifecycle, running a new
 * InvitePhoneContactsFlowCollector each time the view reaches STARTED and cancelling it on stop,
 * so no contacts are delivered while the view is stopped.
 */
package com.evdanor.itb.business.ui.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

// Collects the contacts while the view lifecycle is at least STARTED.
class InvitePhoneContactsCollector(
    private val liveCollectScope: Fragment,
    private val fragment: InvitePhoneContactFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        liveCollectScope.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            InvitePhoneContactsFlowCollector(fragment)
        )
    }
}
