// Stand-in for the in-app survey SDK's (com.teldaro, not served) routing rule: an answer compared to value_
// leads to the question at target.
package com.teldaro.internal.network.responses

import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue
import android.os.Parcelable

@Parcelize
@JsonClass(generateAdapter = true)
data class RoutingOption(val comparator: RoutingComparator?, val value_: @RawValue Any, val target: Int) : Parcelable
