package com.quabetro.spoonacular.hub.viewmodels

import com.evdanor.itb.common.db.entities.User

/**
 * Mapper class that extracts pro status from user.
 */
class ProUserMapper(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>,
) : kotlinx.coroutines.flow.FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        // A null user maps to false, so downstream never sees null.
        downstream.emit(value?.isPro == true)
    }
}
