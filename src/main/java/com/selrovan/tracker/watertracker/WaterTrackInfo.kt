/*
 * Holds the count, goal and unit the card displays.
 */
package com.selrovan.tracker.watertracker

import com.evdanor.itb.common.db.entities.WaterTrackUnit

data class WaterTrackInfo(
    val currentTrack: Int,
    val goal: Int,
    val unit: WaterTrackUnit
)
