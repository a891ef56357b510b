/*
 * Adapts a collector of pairs into a ProfileViewState collector, passing on only ((name, email),
 * (username, about)) so the receiver compares just those four fields.
 */
package com.selrovan.account.myprofile

import kotlinx.coroutines.flow.FlowCollector

class ProfileStatePairCollector(private val upstream: FlowCollector<Pair<Pair<String?, String?>, Pair<String?, String?>>>) :
    FlowCollector<ProfileViewState> {
    override suspend fun emit(value: ProfileViewState) {
        val pair = Pair(
            Pair(
                value.name,
                value.email
            ), Pair(value.username, value.about)
        )
        upstream.emit(pair)
    }
}
