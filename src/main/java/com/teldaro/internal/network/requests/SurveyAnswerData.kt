/*
 * One question's answer and timing; @RawValue lets Parcelize write the untyped value without
 * compile-time type checks.
 */
package com.teldaro.internal.network.requests

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
@JsonClass(generateAdapter = true)
data class SurveyAnswerData(
    val seenAt: Long,
    val answeredAt: Long?,
    val questionId: Int,
    val value: @RawValue Any?
) : Parcelable
