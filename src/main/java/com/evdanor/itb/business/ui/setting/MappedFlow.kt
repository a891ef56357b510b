package com.evdanor.itb.business.ui.setting

import com.evdanor.itb.common.billing.BillingState
import com.evdanor.itb.common.billing.ResourceEmitter
import com.evdanor.itb.common.entities.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The billing connection states of [source] as resources; kind 5 (the only one called) maps each
 * state through ResourceEmitter.
 */
class MappedFlow(private val source: Flow<BillingState>, private val kind: Int) : Flow<Resource<Unit>> {
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) {
        source.collect(ResourceEmitter(collector))
    }
}
