// Stand-in for the in-app survey SDK's (com.teldaro, not served) content of a question: its text, its options
// and their routing.
package com.teldaro.internal.network.responses

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Details(
    val message: String,
    val introText: String?,
    val labels: Labels?,
    val options: List<Option>?,
    val routingOptions: List<RoutingOption>?,
    val properties: Properties? = null
) : Parcelable
