package com.evdanor.itb.common.utils.analytics

import app.analytics2.DidJoinGroup
import app.analytics2.DidLeaveGroup
import app.analytics2.EventBus2
import com.evdanor.itb.common.entities.Group
import y3.SourcedEvent

/** The group search screen's analytics: a join, a leave and a search, handed to the analytics dispatcher. */
object GroupAnalytics {

    fun trackGroupJoined(group: Group, source: String) = EventBus2.dispatchAll(DidJoinGroup(group, source))

    fun trackGroupLeft(group: Group) = EventBus2.dispatchAll(DidLeaveGroup(group, null))

    fun trackGroupSearch(keyword: String) = EventBus2.dispatch(SourcedEvent("Group Search", "Groups", mapOf("Keyword" to keyword)))
}
