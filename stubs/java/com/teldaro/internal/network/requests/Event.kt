// Stand-in for the in-app survey SDK's (com.teldaro, not served) event that the app reports to the survey host.
package com.teldaro.internal.network.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Event(
    val name: String,
    val occurredAt: Long,
    val delayed: Boolean = false
)
