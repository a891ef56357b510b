/*
 * Same shape as ProfileUpdate: a tracking event holding only a User.
 */
package app.analytics2

import com.evdanor.itb.common.db.entities.User

data class SignUpSuccess(
    val user: User,
) : TrackingEvent()
