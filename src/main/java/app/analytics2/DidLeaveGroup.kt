/*
 * Tracking event for a left group, with an optional source.
 */
package app.analytics2

import com.evdanor.itb.common.entities.Group

data class DidLeaveGroup(val group: Group, val source: String?) : TrackingEvent()
