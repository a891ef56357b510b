/*
 * Tracking event carrying one User object and nothing else.
 */
package app.analytics2

import com.evdanor.itb.common.db.entities.User

data class ProfileUpdate(
    val user: User
) : TrackingEvent()
