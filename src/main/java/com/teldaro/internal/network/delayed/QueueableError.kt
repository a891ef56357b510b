/*
 * Pairs a record error with its request metadata so both travel together as worker input.
 */
package com.teldaro.internal.network.delayed

import com.squareup.moshi.JsonClass
import com.teldaro.internal.network.requests.RecordError

@JsonClass(generateAdapter = true)
internal data class QueueableError(
        val recordError: RecordError,
        val requestMetadata: RequestMetadata
) : Queueable()
