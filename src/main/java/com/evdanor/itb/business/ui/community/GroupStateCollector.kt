package com.evdanor.itb.business.ui.community

import com.evdanor.itb.common.entities.Group
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Hears each group of the screen's repository. Kind 0 loads the group's posts on the first group
 * that is held, once while [initialLoad] stays false, as the screen's own collector does.
 */
class GroupStateCollector(
    private val initialLoad: Ref.BooleanRef,
    private val fragment: GroupDetailsFragment,
    private val kind: Int,
) : FlowCollector<Group?> {

    override suspend fun emit(value: Group?) {
        if (kind == 0 && value != null && !initialLoad.element) {
            initialLoad.element = true
            fragment.loadPosts(true)
        }
    }
}
