/*
 * Describes a queued request: an optional survey id, authentication, visitor, environment and
 * creation time. Omitted arguments take their defaults from NetworkConfig.instance and
 * BackoffPolicy.now() at construction time.
 */
package com.teldaro.internal.network.delayed

import annotations.JsonModel
import com.squareup.moshi.JsonClass
import com.teldaro.internal.network.NetworkConfig
import com.teldaro.core.util.BackoffPolicy

@JsonModel
@JsonClass(generateAdapter = true)
data class RequestMetadata(
  val survey: Int? = null,
  val authentication: String = NetworkConfig.instance.authentication() ?: "",
  val visitor: String = NetworkConfig.instance.visitor(),
  val environment: String = NetworkConfig.instance.environment() ?: "",
  val createdAt: Long = BackoffPolicy.now()
)
