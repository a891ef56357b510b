/*
 * Adapts a flow of billing states into `Resource` values: one state maps to success, another maps
 * to start, and billing errors map to error results carrying their code. Each converted value is
 * passed straight to the downstream collector.
 */
package com.evdanor.itb.common.billing

import com.evdanor.itb.common.entities.Resource
import kotlinx.coroutines.flow.FlowCollector

class ResourceEmitter(@JvmField val downstream: FlowCollector<Resource<Unit>>) : FlowCollector<BillingState> {
    /**
     * Any state outside these three cases throws `NoWhenBranchMatchedException` instead of
     * emitting.
     */
    override suspend fun emit(value: BillingState) {
        val resource: Resource<Unit>
        if (value == BillingIdleState.first) {
            resource = Resource.success(Unit)
        } else if (value == BillingIdleState.second) {
            resource = Resource.start()
        } else if (value is BillingError) {
            // The error keeps the billing code, with an empty message and `Unit` data.
            resource = Resource.error(value.code, "", Unit)
        } else {
            throw NoWhenBranchMatchedException()
        }
        downstream.emit(resource)
    }
}
