/*
 * Tracking event that wraps the User to be identified.
 */
package app.analytics2

import com.evdanor.itb.common.db.entities.User

data class IdentifyUser(
    val user: User
) : TrackingEvent()
