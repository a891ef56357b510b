package com.evdanor.itb.common.entities

import com.evdanor.itb.common.db.entities.TrackerItem
import json.SerializedKey

/**
 * JSON key "trackerItem" is singular but carries the list.
 */
data class SyncFitBitResponse(

    @SerializedKey("trackerItem")
    val trackerItems: List<TrackerItem>,

    @SerializedKey("modified")
    val modified: Long

)
