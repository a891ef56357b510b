/*
 * Tracking event holding a source, current and previous Progress entries, and a WeightUnit.
 */
package app.analytics2

import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.enums.WeightUnit

data class WeightTracked(
    val source: String,
    val currentProgress: Progress,
    val previousProgress: Progress,
    val weightUnit: WeightUnit,
) : TrackingEvent()
