/*
 * Tracking event for a reached milestone, carrying its MilestoneType, the User, and both the
 * current and previous Progress.
 */
package app.analytics2

import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.MilestoneType

data class MilestoneAchieved(
    val milestoneType: MilestoneType,
    val user: User,
    val currentProgress: Progress,
    val previousProgress: Progress,
) : TrackingEvent()
