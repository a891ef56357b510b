/*
 * Tracking event that holds the joined Group and an optional source, which defaults to null.
 */
package app.analytics2

import com.evdanor.itb.common.entities.Group

data class DidJoinGroup(val group: Group, val source: String? = null) : TrackingEvent()
