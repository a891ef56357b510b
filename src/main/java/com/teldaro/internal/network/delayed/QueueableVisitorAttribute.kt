/*
 * Queues a visitor attribute as a key, an arbitrary value and its request metadata for JSON
 * serialization.
 */
package com.teldaro.internal.network.delayed

import annotations.JsonModel
import com.squareup.moshi.JsonClass

@JsonModel
@JsonClass(generateAdapter = true)
internal data class QueueableVisitorAttribute(
    val key: String,
    val value: Any,
    val requestMetadata: RequestMetadata
) : Queueable()
