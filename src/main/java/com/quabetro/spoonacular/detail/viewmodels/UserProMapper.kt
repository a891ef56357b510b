/*
 * Emits true upstream only for a non-null user whose isPro is true; null users map to false.
 */
package com.quabetro.spoonacular.detail.viewmodels

import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.flow.FlowCollector

class UserProMapper(
    val upstream: FlowCollector<Boolean>,
) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        upstream.emit(value?.isPro == true)
    }

}
