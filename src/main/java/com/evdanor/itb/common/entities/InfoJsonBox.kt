package com.evdanor.itb.common.entities

import json.SerializedKey

/**
 * This class used to read the root JSONObject has only one value.
 *
 * eg.{"info_json" : {}}
 */
data class InfoJsonBox<T>(
    @SerializedKey("info_json")
    val infoJson: T
)
