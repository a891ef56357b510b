package com.evdanor.itb.common.billing

import com.evdanor.itb.common.entities.Resource
import kotlinx.coroutines.flow.FlowCollector

class ResourceEmitter(@JvmField val downstream: FlowCollector<Resource<Unit>>) : FlowCollector<BillingState> {
    /**
     * A failure keeps its code and carries Unit as data. Any state other than done, started or a
     * query failure throws NoWhenBranchMatchedException instead of emitting.
     */
    override suspend fun emit(value: BillingState) {
        val resource: Resource<Unit>
        if (value == BillingIdleState.done) {
            resource = Resource.success(Unit)
        } else if (value == BillingIdleState.started) {
            resource = Resource.start()
        } else if (value is BillingQueryFailure) {
            resource = Resource.error(value.code, "", Unit)
        } else {
            throw NoWhenBranchMatchedException()
        }
        downstream.emit(resource)
    }
}
