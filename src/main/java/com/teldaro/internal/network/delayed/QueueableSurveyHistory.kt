/*
 * Bundles a survey history with its request metadata into one queueable record that Moshi
 * serializes as a single JSON object.
 */
package com.teldaro.internal.network.delayed

import annotations.JsonModel
import com.squareup.moshi.JsonClass
import com.teldaro.internal.network.requests.SurveyHistory

@JsonModel
@JsonClass(generateAdapter = true)
internal data class QueueableSurveyHistory(
    val surveyHistory: SurveyHistory,
    val requestMetadata: RequestMetadata
) : Queueable()
