/*
 * Flow collector adapter that drops null values and forwards each non-null Resource to downstream
 * in arrival order, suspending for as long as downstream does.
 */
package com.selrovan.account.settingspanel

import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.entities.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class NonNullResourceCollector(
    private val downstream: FlowCollector<Resource<Subscription>>
) : FlowCollector<Resource<Subscription>?> {
    override suspend fun emit(value: Resource<Subscription>?) {
        value?.let { downstream.emit(it) }
    }
}
