/*
 * Analytics event for adding a group, with an optional source.
 */
package app.analytics2

import com.evdanor.itb.common.entities.Group

data class GroupAdded(
    val group: Group,
    val source: String? = null
) : AnalyticsEvent()
