package com.evdanor.itb.business.ui.community

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.h0_2

class GroupDetailsInitialLoadCollector(
    private val fragment: GroupDetailsFragment,
    private val groupInitialLoad: h0_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until cancelled, passing each state to GroupStateCollector with
        // groupInitialLoad.
        fragment.getViewModel().stateHolder.state.collect(GroupStateCollector(groupInitialLoad, fragment, 0))
    }
}
