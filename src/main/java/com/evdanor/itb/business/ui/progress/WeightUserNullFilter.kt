/*
 * Passes each value downstream cast to User and drops nulls; a non-null value that is not a User
 * throws ClassCastException.
 */
package com.evdanor.itb.business.ui.progress

import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.flow.FlowCollector

internal class WeightUserNullFilter(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        (value as User?)?.let {
            downstream.emit(it)
        }
    }

}
