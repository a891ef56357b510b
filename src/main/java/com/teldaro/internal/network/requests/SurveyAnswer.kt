/*
 * Holds one submitted batch of survey responses for parceling and JSON; meta and completedAt
 * default when the constructor omits them.
 */
package com.teldaro.internal.network.requests

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.teldaro.core.util.BackoffPolicy
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SurveyAnswer(
    val responses: List<SurveyAnswerData>,
    val meta: Metadata = Metadata(),
    val completedAt: Long = BackoffPolicy.timestamp(),
    val responseGroupUid: String
) : Parcelable
