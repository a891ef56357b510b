/*
 * Tracking event that wraps the User who logged in.
 */
package app.analytics2

import com.evdanor.itb.common.db.entities.User

data class Login(
    val user: User
) : TrackingEvent()
