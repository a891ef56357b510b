/*
 * Unwraps each emitted User into its isUseDecimals flag for the upstream collector, and a null
 * user emits nothing.
 */
package com.quabetro.search.fooddetail

import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.flow.FlowCollector

class UseDecimalsCollector(
    private val upstream: FlowCollector<Boolean>
) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        value?.isUseDecimals?.let { upstream.emit(it) }
    }
}
