package com.evdanor.itb.common.entities

import com.google.gson.annotations.SerializedName

/**
 * This class used to read the root JSONObject has only one value.
 *
 * eg.{"info_json" : {}}
 */
data class InfoJsonBox<T>(
    @SerializedName("info_json")
    val infoJson: T
)
