/*
 * Emits, for each incoming group, whether it is marked deleted; a null group counts as not
 * deleted.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.entities.Group
import kotlinx.coroutines.flow.FlowCollector

class GroupDeletedCollector(
    val upstream: FlowCollector<Boolean?>,
) : FlowCollector<Group?> {
    override suspend fun emit(value: Group?) {
        val isDeleted = value != null && value.isDeleted
        upstream.emit(isDeleted)
    }
}
