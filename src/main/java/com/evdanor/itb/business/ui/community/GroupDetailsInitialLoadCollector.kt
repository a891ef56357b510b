package com.evdanor.itb.business.ui.community

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class GroupDetailsInitialLoadCollector(
    private val fragment: GroupDetailsFragment,
    private val groupInitialLoad: Ref.BooleanRef
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until cancelled, passing each group of the repository to GroupStateCollector with
        // groupInitialLoad.
        fragment.viewModel.groupRepository.groupFlow.collect(GroupStateCollector(groupInitialLoad, fragment, 0))
    }
}
