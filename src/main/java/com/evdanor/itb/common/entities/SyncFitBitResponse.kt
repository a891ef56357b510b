/*
 * Gson-mapped payload pairing tracker items, read from the JSON key trackerItem, with a modified
 * number.
 */
package com.evdanor.itb.common.entities

import com.evdanor.itb.common.db.entities.TrackerItem
import com.google.gson.annotations.SerializedName

data class SyncFitBitResponse(

    @SerializedName("trackerItem")
    val trackerItems: List<TrackerItem>,

    @SerializedName("modified")
    val modified: Long

)
