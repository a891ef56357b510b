/*
 * Tracking event that wraps the User whose loss plan was updated.
 */
package app.analytics2

import com.evdanor.itb.common.db.entities.User

data class LossPlanUpdate(
    val user: User
) : TrackingEvent()
