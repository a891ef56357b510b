/*
 * Suspends while collecting the flow, handing each emission to a CommunityStateCollector built
 * from the scope, the fragment and 2.
 */
package com.evdanor.itb.business.ui.search

import com.evdanor.itb.business.ui.community.CommunityStateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SearchFragmentFlowCollector(
    private val flow: Flow<*>,
    private val fragment: SearchFragment
) {
    suspend fun collectIn(scope: CoroutineScope) {
        flow.collect(CommunityStateCollector(scope, fragment, 2))
    }
}
