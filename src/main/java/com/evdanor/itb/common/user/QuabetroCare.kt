/*
 * A mutable, parcelable pair of user id and active flag, with its JSON keys fixed by the
 * annotations.
 */
package com.evdanor.itb.common.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuabetroCare constructor(
    @SerializedName("userId") var userId: String,
    @SerializedName("active") var active: Boolean
) : Parcelable
