/*
 * Tracking event that carries the Subscription involved in a successful restore.
 */
package app.analytics2

import com.evdanor.itb.common.db.entities.Subscription

data class RestoreSuccess(
    val subscription: Subscription,
) : TrackingEvent()
