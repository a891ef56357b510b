/*
 * Fills the model's groups in two passes: first each loaded group with a zero count, so sections
 * render at once, then notification counts fetched per group on the IO dispatcher.
 */
package com.selrovan.account.publicprofile.mygroups

import com.evdanor.itb.common.entities.GroupWithNotificationCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun groupLoader(model: MyGroupsProdViewModel) {
    model.groups = model.loadGroupPages(emptyList(), 1).map { GroupWithNotificationCount(it.group, 0) }
    model.buildGroupSections(query = "")
    withContext(Dispatchers.IO) {
        for ((group, _) in model.groups) {
            val countBpm = model.countMutations.getGroupNotificationCount(groupId = group.id)
            model.groups.find { it.group.id == group.id }
                ?.also {
                    it.count = countBpm
                }
        }
        // Rebuilds with the current search text, not an empty query, so the counts appear without
        // dropping an active filter.
        model.buildGroupSections(model.uiState.value.searchText)
    }
}
