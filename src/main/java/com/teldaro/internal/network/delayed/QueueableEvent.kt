/*
 * Pairs an event with its request metadata so that EventWorker can read both from one JSON input.
 */
package com.teldaro.internal.network.delayed

import com.squareup.moshi.JsonClass
import com.teldaro.internal.network.requests.Event

@JsonClass(generateAdapter = true)
internal data class QueueableEvent(
        val event: Event,
        val requestMetadata: RequestMetadata
) : Queueable()
