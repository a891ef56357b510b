/*
 * Parcelable holder for a streak length, read from the JSON field "length".
 */
package com.evdanor.itb.common.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaStreak(@SerializedName("length") val length: Int) : Parcelable
