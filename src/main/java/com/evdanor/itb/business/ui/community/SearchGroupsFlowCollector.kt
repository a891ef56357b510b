/*
 * Collects the flow until the caller is cancelled, passing each value to a SearchGroupsEmitter
 * that holds the caller's scope and the fragment.
 */
package com.evdanor.itb.business.ui.community

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SearchGroupsFlowCollector(
    private val flow: Flow<Any?>,
    private val fragment: SearchGroupsFragment
) {
    suspend fun start(scope: CoroutineScope) {
        flow.collect(SearchGroupsEmitter(scope, fragment, 1))
    }
}
