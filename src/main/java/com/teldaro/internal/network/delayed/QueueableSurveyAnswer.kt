/*
 * Bundles a survey answer with its request metadata into one queueable record that Moshi
 * serializes as a single JSON object.
 */
package com.teldaro.internal.network.delayed

import annotations.JsonModel
import com.squareup.moshi.JsonClass
import com.teldaro.internal.network.requests.SurveyAnswer

@JsonModel
@JsonClass(generateAdapter = true)
internal data class QueueableSurveyAnswer(
    val surveyAnswer: SurveyAnswer,
    val requestMetadata: RequestMetadata
) : Queueable()
