package com.evdanor.itb.common.user

import android.os.Parcelable
import ka.SerializedKey
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; each SerializedKey equals its property name.
 */
@Parcelize
data class QuabetroCare constructor(
    @SerializedKey("userId") var userId: String,
    @SerializedKey("active") var active: Boolean
) : Parcelable
