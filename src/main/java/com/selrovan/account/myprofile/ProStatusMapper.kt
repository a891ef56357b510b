/*
 * Turns each incoming user into a pro flag and passes it to upstream, with null becoming false.
 */
package com.selrovan.account.myprofile

import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.flow.FlowCollector

class ProStatusMapper(
    val upstream: FlowCollector<Boolean>
) : FlowCollector<User?> {

    override suspend fun emit(value: User?) {
        upstream.emit(value != null && value.isPro())
    }
}
