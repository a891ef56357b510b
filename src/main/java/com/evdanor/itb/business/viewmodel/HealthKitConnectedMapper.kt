/*
 * Adapts a flow of users into a flow of booleans by forwarding each user's HealthKit-connected
 * flag to the wrapped collector.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.flow.FlowCollector

class HealthKitConnectedMapper(private val upstream: FlowCollector<@JvmSuppressWildcards Boolean>) :
    FlowCollector<User> {
    override suspend fun emit(value: User) {
        upstream.emit(value.isConnectedHealthKit)
    }
}
