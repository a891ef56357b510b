/*
 * Room entity and JSON record of one survey action with its ids and response group; timestamp
 * defaults to BackoffPolicy.timestamp() if omitted.
 */
package com.teldaro.internal.network.requests

import com.squareup.moshi.JsonClass
import com.teldaro.core.util.BackoffPolicy
import androidx.room.Entity

@Entity
@JsonClass(generateAdapter = true)
data class SurveyHistory(
    val eid: String,
    val sid: Int,
    val qid: Int?,
    val vid: String,
    val isNew: Boolean,
    val action: SurveyAction,
    val responseGroupUid: String,
    val timestamp: Long = BackoffPolicy.timestamp()
)
