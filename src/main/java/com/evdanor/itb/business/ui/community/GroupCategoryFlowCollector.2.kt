package com.evdanor.itb.business.ui.community

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class GroupCategoryFlowCollector(
    private val flow: Flow<Any?>,
    private val fragment: GroupCategoryFragment
) {
    /**
     * Suspends until the flow completes or this scope is cancelled.
     */
    suspend fun start(scope: CoroutineScope) {
        flow.collect(GroupCategoryEmitter(scope, fragment, 1))
    }
}
