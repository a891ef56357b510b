/*
 * Collector that turns each received User into the result of UserFetcher, computed on the IO
 * dispatcher, and emits that result to the upstream collector.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ProgressUserEmitter(
    val upstream: FlowCollector<Any?>,
    val progressViewModel: ProgressViewModel
) :
    FlowCollector<User> {
    override suspend fun emit(value: User) {
        upstream.emit(withContext(Dispatchers.IO){ UserFetcher(progressViewModel,value) })
    }

}
